/*
 * Holds the parsed reply of the schedule dates request: Gson fills success, message and data from
 * the keys in the annotations, and callers read them back through the getters.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventsdatesdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response envelope of the schedule dates service: {"success", "message", "data": {"dates": [...]}}.
 */
public class EventsScheduleDTO {

    /**
     * Boxed, so a reply without success leaves null here, and unboxing that null into a boolean
     * throws a NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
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
