/*
 * Reads the object under the "EVENT" key into a Teams instance, the same key that GroupDetailsData
 * reads as an Event.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupsData {

    @Expose
    @SerializedName("EVENT")
    private Teams teams;

    public Teams getTeams() {
        return teams;
    }

    public void setTeams(Teams teams) {
        this.teams = teams;
    }
}
