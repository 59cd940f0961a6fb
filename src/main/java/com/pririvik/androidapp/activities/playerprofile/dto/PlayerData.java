/*
 * Gson fills this holder from the profile reply's data object, matching each field to the key in
 * its SerializedName, and screens read the parts back through the getters. Because it is
 * Serializable, serializing a PlayerData also serializes its lists and match objects, so those
 * types have to be Serializable as well.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "data" object of the player profile reply. A doubles profile carries two playerDetails
 * entries, a singles profile one.
 */
public class PlayerData implements Serializable {

    /**
     * Stays null when the reply has no playerDetails key, so callers check for null before reading
     * its size or entries.
     */
    @SerializedName("playerDetails")
    @Expose
    private List<PlayerDetail> playerDetails = null;
    @SerializedName("lastMatch")
    @Expose
    private LastMatch lastMatch;
    @SerializedName("nextMatch")
    @Expose
    private NextMatch nextMatch;
    @SerializedName("stats")
    @Expose
    private List<Stat> stats = null;
    @SerializedName("recentMatches")
    @Expose
    private RecentMatches recentMatches;

    public List<PlayerDetail> getPlayerDetails() {
        return playerDetails;
    }

    public void setPlayerDetails(List<PlayerDetail> playerDetails) {
        this.playerDetails = playerDetails;
    }

    public LastMatch getLastMatch() {
        return lastMatch;
    }

    public void setLastMatch(LastMatch lastMatch) {
        this.lastMatch = lastMatch;
    }

    public NextMatch getNextMatch() {
        return nextMatch;
    }

    public void setNextMatch(NextMatch nextMatch) {
        this.nextMatch = nextMatch;
    }

    public List<Stat> getStats() {
        return stats;
    }

    public void setStats(List<Stat> stats) {
        this.stats = stats;
    }

    public RecentMatches getRecentMatches() {
        return recentMatches;
    }

    public void setRecentMatches(RecentMatches recentMatches) {
        this.recentMatches = recentMatches;
    }
}
