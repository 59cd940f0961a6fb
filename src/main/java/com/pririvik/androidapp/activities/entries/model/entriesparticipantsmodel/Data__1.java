/*
 * Maps a sub-event's data object into two lists: WildCard entries from wildCards and Player
 * entries from players.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data__1 {
    @Expose
    @SerializedName("wildCards")
    private List<WildCard> wildCards = null;
    @Expose
    @SerializedName("players")
    private List<Player> players = null;

    public List<Player> getPlayers() {
        return players;
    }

    public List<WildCard> getWildCards() {
        return wildCards;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public void setWildCards(List<WildCard> wildCards) {
        this.wildCards = wildCards;
    }
}
