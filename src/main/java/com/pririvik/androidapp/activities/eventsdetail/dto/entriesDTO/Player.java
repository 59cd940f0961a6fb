/*
 * Wraps the list that Gson reads from the JSON key playersData as NormalPlayersData rows. The list
 * starts null and stays null when the key is absent, so callers check it before iterating.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Player {

    @SerializedName("playersData")
    @Expose
    private List<NormalPlayersData> playersData = null;

    public List<NormalPlayersData> getPlayersData() {
        return playersData;
    }

    public void setPlayersData(List<NormalPlayersData> playersData) {
        this.playersData = playersData;
    }

}
