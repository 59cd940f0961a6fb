/*
 * Holds one tracked event as plain data for JSON mapping: Gson fills or reads the private fields
 * through the keys named in each @SerializedName, and the getters and setters only read and assign
 * fields, with no checks or conversions.
 */
package com.alvoto.analytics.models.eventsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Event {

    /**
     * Times stay as the text given; nothing here parses them or checks that the end comes after
     * the start.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("screen_name")
    @Expose
    private String screenName;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("category")
    @Expose
    private String category;
    public HashMap<String, String> meta;

    public Event() {

    }

    public String getCategory() {
        return category;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLabel() {
        return label;
    }

    public HashMap<String, String> getMeta() {
        return meta;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMeta(HashMap<String, String> meta) {
        this.meta = meta;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
