/*
 * Holds an event name and its list of Group objects as Gson reads them from JSON; groups starts as
 * null and stays null when the key is missing, so callers must check it before iterating.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Teams {

    @SerializedName("eventName")
    @Expose
    private String eventName;
    @SerializedName("groups")
    @Expose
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
