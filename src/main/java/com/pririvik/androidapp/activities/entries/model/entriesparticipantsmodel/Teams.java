/*
 * Wraps one JSON object whose teamsData array Gson parses into a list of TeamsDatum.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Teams {
    @Expose
    @SerializedName("teamsData")
    private List<TeamsDatum> teamsData = null;

    public List<TeamsDatum> getTeamsData() {
        return teamsData;
    }

    public void setTeamsData(List<TeamsDatum> teamsData) {
        this.teamsData = teamsData;
    }
}
