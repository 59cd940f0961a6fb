/*
 * Maps the rankings reply onto three Gson-bound fields read and written through plain getters and
 * setters; the nested PlayersData holds the list itself.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of the rankings list: {success, message, data:{lastUpdatedAt, data:[PlayersListData]}}.
 */
public class PlayersListDTO implements Serializable {

    /**
     * Public as well as reachable through isSuccess; Gson leaves it false when the reply has no
     * "success" key, so a missing flag reads as failure.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private PlayersData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PlayersData getData() {
        return data;
    }

    public void setData(PlayersData data) {
        this.data = data;
    }

}
