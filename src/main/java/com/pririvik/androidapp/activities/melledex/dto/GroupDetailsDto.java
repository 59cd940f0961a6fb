/*
 * Envelope for a group details reply: a success flag, a message, and a GroupDetailsData in data.
 * Gson fills them and the class only passes them on.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupDetailsDto {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply lacks "data", as can happen when success is false.
     */
    @Expose
    @SerializedName("data")
    private GroupDetailsData data;

    public GroupDetailsData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(GroupDetailsData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
