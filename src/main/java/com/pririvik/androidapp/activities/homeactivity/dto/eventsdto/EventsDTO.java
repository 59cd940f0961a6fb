/*
 * Mirrors the events-list reply for Gson; each accessor only reads or writes its field.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.eventsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the events list: {success, message, data:[EventsData]}.
 */
public class EventsDTO implements Serializable {

    /**
     * Primitive and public: a reply lacking the key leaves it false, and direct reads match
     * isSuccess.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<EventsData> data;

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
    public List<EventsData> getData() {
        return data;
    }

    public void setData(List<EventsData> data) {
        this.data = data;
    }

}
