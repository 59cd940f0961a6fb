/*
 * Gson builds one of these per event of the singles list, pairing the event title with the matches
 * played there.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One event of the singles recent matches: its title and the matches played there.
 */
public class Single implements Serializable {

    @SerializedName("matchTitle")
    @Expose
    private String matchTitle;
    /**
     * Declared as MatchDetail, so Gson creates plain MatchDetail entries here; it stays null when
     * the key is absent.
     */
    @SerializedName("matchDetails")
    @Expose
    private List<MatchDetail> matchDetails = null;

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public List<MatchDetail> getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(List<MatchDetail> matchDetails) {
        this.matchDetails = matchDetails;
    }
}
