/*
 * Wraps one JSON object whose playersData array Gson parses into TeamsPlayersDatum entries. The
 * same key in Player maps to NormalPlayersData instead.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamsPlayers {
    @Expose
    @SerializedName("playersData")
    private List<TeamsPlayersDatum> playersData = null;

    public List<TeamsPlayersDatum> getPlayersData() {
        return playersData;
    }

    public void setPlayersData(List<TeamsPlayersDatum> playersData) {
        this.playersData = playersData;
    }
}
