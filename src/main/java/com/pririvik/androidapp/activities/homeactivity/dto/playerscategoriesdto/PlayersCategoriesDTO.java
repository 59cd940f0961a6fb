/*
 * Mirrors the ranking-categories reply for Gson; the accessors only read and write fields.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the ranking categories: {success, message, data:[PlayersCategoriesData]}.
 */
public class PlayersCategoriesDTO implements Serializable {

    /**
     * Primitive and public: a reply without the key leaves it false, and the field and isSuccess
     * agree.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PlayersCategoriesData> data;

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
     * Returns the parsed list itself, or null when the reply has no data key.
     */
    public List<PlayersCategoriesData> getData() {
        return data;
    }

    public void setData(List<PlayersCategoriesData> data) {
        this.data = data;
    }

}
