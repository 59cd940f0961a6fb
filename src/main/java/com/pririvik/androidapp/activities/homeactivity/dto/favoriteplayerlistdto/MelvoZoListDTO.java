/*
 * Mirrors the favourite-players-by-id reply for Gson; the accessors only read and write fields.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerlistdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the favourite players by id: {success, message, data:[MelvoZoProfileData]}.
 */
public class MelvoZoListDTO implements Serializable {

    /**
     * Primitive and public, so a reply without the key leaves it false, and the field and
     * isSuccess always agree.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<MelvoZoProfileData> data;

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

    /**
     * Returns the parsed list itself, or null when data is absent.
     */
    public List<MelvoZoProfileData> getData() {
        return data;
    }

    public void setData(List<MelvoZoProfileData> data) {
        this.data = data;
    }

}
