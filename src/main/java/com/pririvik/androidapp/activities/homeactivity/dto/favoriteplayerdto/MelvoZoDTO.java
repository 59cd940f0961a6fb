/*
 * Mirrors the favourite-players reply for Gson; the accessors only read and write the fields.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the favourite players list: {success, message, data:[MelvoZoData]}.
 */
public class MelvoZoDTO implements Serializable {

    /**
     * A Boolean wrapper, so it is null when the reply has no success key, and unboxing it in an if
     * test then throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList here; null when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<MelvoZoData> data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<MelvoZoData> getData() {
        return data;
    }

    public void setData(ArrayList<MelvoZoData> data) {
        this.data = data;
    }

}
