/*
 * Top-level response envelope that Gson fills with a success flag, a message and a list of
 * ScoreBugData items.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreBugDTO {

    /**
     * Boxed, so it is null when the key is absent, and unboxing it in a condition throws.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null, not empty, when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<ScoreBugData> data = null;

    public List<ScoreBugData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<ScoreBugData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
