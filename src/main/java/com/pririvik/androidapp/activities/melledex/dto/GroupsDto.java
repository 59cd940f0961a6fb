/*
 * Envelope for a groups reply: a success flag, a message, and a GroupsData in data. The class does
 * no work beyond holding the parsed values.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupsDto {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent, so guard before calling getTeams.
     */
    @Expose
    @SerializedName("data")
    private GroupsData data;

    public GroupsData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(GroupsData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
