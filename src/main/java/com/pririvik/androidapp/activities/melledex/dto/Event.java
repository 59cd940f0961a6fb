/*
 * Holds an event name and its list of Group entries, the object read from the "EVENT" key of
 * GroupDetailsData.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Event {

    @Expose
    @SerializedName("eventName")
    private String eventName;
    /**
     * Stays null when the reply omits "groups", so check before looping.
     */
    @Expose
    @SerializedName("groups")
    private List<Group> groups = null;

    public String getEventName() {
        return eventName;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }
}
