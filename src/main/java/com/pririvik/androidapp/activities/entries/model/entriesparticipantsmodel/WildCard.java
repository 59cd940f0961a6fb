/*
 * Wraps the JSON "playersData" array as a list of PlayersDatum for Gson to fill.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WildCard {

    /**
     * Stays null, not empty, when the key is missing, so callers must null-check before iterating.
     */
    @SerializedName("playersData")
    @Expose
    private List<PlayersDatum> playersData = null;

    public List<PlayersDatum> getPlayersData() {
        return playersData;
    }

    public void setPlayersData(List<PlayersDatum> playersData) {
        this.playersData = playersData;
    }

}
