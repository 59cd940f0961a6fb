/*
 * Same shape as Player, except that the playersData list holds WildCardPlayersData rows. The field
 * starts null and stays null if the JSON has no playersData key.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WildCard {

    @SerializedName("playersData")
    @Expose
    private List<WildCardPlayersData> playersData = null;

    public List<WildCardPlayersData> getPlayersData() {
        return playersData;
    }

    public void setPlayersData(List<WildCardPlayersData> playersData) {
        this.playersData = playersData;
    }

}
