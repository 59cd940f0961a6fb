/*
 * Holds a parsed JSON reply whose data key carries an array of LiveVideosData entries, next to the
 * usual success flag and message. The object does no work of its own; Gson writes the fields and
 * callers read them.
 */
package com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventLiveVideoModel {

    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it in an if test then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The null initializer is kept when the key is absent, so an empty list and a missing list
     * differ; check for null before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<LiveVideosData> data = null;

    public List<LiveVideosData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<LiveVideosData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
