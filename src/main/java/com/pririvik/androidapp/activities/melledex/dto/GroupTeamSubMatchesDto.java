/*
 * Envelope reply whose data object is a TeamSubMatchesData, next to a boxed success flag and a
 * message. The class only holds what Gson parsed.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupTeamSubMatchesDto {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null if "data" is absent, so check getSuccess and null before reading the sub-matches.
     */
    @Expose
    @SerializedName("data")
    private TeamSubMatchesData data;

    public TeamSubMatchesData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(TeamSubMatchesData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
