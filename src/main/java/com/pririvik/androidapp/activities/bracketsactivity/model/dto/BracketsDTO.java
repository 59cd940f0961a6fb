/*
 * Top-level Gson wrapper for a brackets response, holding a success flag, a message and a list of
 * BracketsData entries.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BracketsDTO {
    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it into a boolean then
     * throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<BracketsData> data = null;

    public List<BracketsData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<BracketsData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
