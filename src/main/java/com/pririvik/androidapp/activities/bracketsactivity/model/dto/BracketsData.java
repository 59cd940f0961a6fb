/*
 * Top-level record Gson builds for one sub-event: its name from "subEvent" and its rounds from
 * "eventData", the latter exposed through getData and setData. The round list stays null when
 * "eventData" is absent from the JSON.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BracketsData {

    @SerializedName("eventData")
    @Expose
    private List<BracketSubEventData> eventData = null;
    @SerializedName("subEvent")
    @Expose
    private String subEvent;

    public List<BracketSubEventData> getData() {
        return eventData;
    }

    public String getSubEvent() {
        return subEvent;
    }

    public void setData(List<BracketSubEventData> data) {
        this.eventData = data;
    }

    public void setSubEvent(String subEvent) {
        this.subEvent = subEvent;
    }

}
