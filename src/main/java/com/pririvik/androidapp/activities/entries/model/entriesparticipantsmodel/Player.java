/*
 * Wraps one JSON object whose playersData array Gson parses into a list of NormalPlayersData.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.NormalPlayersData;

import java.util.List;

public class Player {
    @Expose
    @SerializedName("playersData")
    private List<NormalPlayersData> playersData = null;

    public List<NormalPlayersData> getPlayersData() {
        return playersData;
    }

    public void setPlayersData(List<NormalPlayersData> playersData) {
        this.playersData = playersData;
    }
}
