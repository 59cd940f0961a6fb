/*
 * Maps the players search reply onto Gson-bound fields with plain getters and setters; unlike the
 * rankings reply, the "data" key holds the result list directly.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.searchdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the players search: {success, message, data:[PlayersSearchData]}.
 */
public class PlayersSearchDTO implements Serializable {

    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key, which is not the same as an empty array, so callers
     * must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<PlayersSearchData> data;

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

    public List<PlayersSearchData> getData() {
        return data;
    }

    public void setData(List<PlayersSearchData> data) {
        this.data = data;
    }

}
