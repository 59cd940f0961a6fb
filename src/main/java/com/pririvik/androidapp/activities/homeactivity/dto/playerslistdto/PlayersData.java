/*
 * Wraps a list of ranking entries together with the time of the last update, both read from JSON.
 * The list comes from the key "data", but its accessors are named getPlayersListData and
 * setPlayersListData; it is null when the key is absent.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayersData {

    @SerializedName("lastUpdatedAt")
    @Expose
    private String lastUpdatedAt;
    @SerializedName("data")
    @Expose
    private List<PlayersListData> data = null;

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public List<PlayersListData> getPlayersListData() {
        return data;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public void setPlayersListData(List<PlayersListData> data) {
        this.data = data;
    }
}
