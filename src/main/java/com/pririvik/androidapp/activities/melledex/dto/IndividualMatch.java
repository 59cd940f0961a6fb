/*
 * Pairs a match title with its MatchDetails object, both read by Gson from the "matchTitle" and
 * "matchDetails" keys.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndividualMatch {

    @Expose
    @SerializedName("matchTitle")
    private String matchTitle;
    /**
     * Null when the key is missing, so check before reading details.
     */
    @Expose
    @SerializedName("matchDetails")
    private MatchDetails matchDetails;

    public MatchDetails getMatchDetails() {
        return matchDetails;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchDetails(MatchDetails matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }
}
