/*
 * Groups a sub-event's entrants into two Gson-mapped lists, wildCards and players; each list is
 * read and replaced whole through its getter and setter.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntriesSubEventData {
    /**
     * Both lists start null and stay null if their key is absent. An empty JSON array gives an
     * empty list instead.
     */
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
