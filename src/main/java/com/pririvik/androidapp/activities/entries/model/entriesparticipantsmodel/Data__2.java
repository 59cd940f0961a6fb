/*
 * Maps a data object holding three arrays: wildCards as WildCard, players as TeamsPlayers and
 * teams as Teams, each becoming a list.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data__2 {
    @Expose
    @SerializedName("wildCards")
    private List<WildCard> wildCards = null;
    @Expose
    @SerializedName("players")
    private List<TeamsPlayers> players = null;
    @Expose
    @SerializedName("teams")
    private List<Teams> teams = null;

    public List<TeamsPlayers> getPlayers() {
        return players;
    }

    public List<Teams> getTeams() {
        return teams;
    }

    public List<WildCard> getWildCards() {
        return wildCards;
    }

    public void setPlayers(List<TeamsPlayers> players) {
        this.players = players;
    }

    public void setTeams(List<Teams> teams) {
        this.teams = teams;
    }

    public void setWildCards(List<WildCard> wildCards) {
        this.wildCards = wildCards;
    }
}
