/*
 * Holds one parsed JSON reply of the success, message and data shape, where data is a single
 * EventsData object. Gson fills the three fields by their serialized names, and the getters and
 * setters only read and replace them.
 */
package com.pririvik.androidapp.activities.eventsdetail.models.eventdeeplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData;

public class EventDeepLinkModel {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no "data" key or carries JSON null, so callers check
     * getSuccess and null before reading it.
     */
    @Expose
    @SerializedName("data")
    private EventsData data;

    public EventsData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(EventsData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
