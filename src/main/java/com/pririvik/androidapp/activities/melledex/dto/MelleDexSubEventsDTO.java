/*
 * Envelope reply whose data key holds an array of SubEventsData entries, with a boxed success flag
 * and a message. The class only keeps what Gson parsed for callers to read.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MelleDexSubEventsDTO {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Keeps its null initializer when "data" is missing, so callers check for null before
     * iterating.
     */
    @Expose
    @SerializedName("data")
    private List<SubEventsData> data = null;

    public List<SubEventsData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<SubEventsData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
