/*
 * Mirrors the event-categories reply so Gson can build it in one pass; the accessors only read and
 * write the three fields.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.eventcategoriesdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the event categories: {success, message, data:[EventCategoriesData]}.
 */
public class EventCategoriesDTO implements Serializable {

    /**
     * Primitive, so a reply without a success key leaves it false, never null; being public, it
     * reads the same directly or through isSuccess.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<EventCategoriesData> data;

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

    public List<EventCategoriesData> getData() {
        return data;
    }

    public void setData(List<EventCategoriesData> data) {
        this.data = data;
    }

}
