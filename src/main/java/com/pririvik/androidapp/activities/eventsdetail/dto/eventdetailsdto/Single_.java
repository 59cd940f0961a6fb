/*
 * Holds one titled, dated group of matches as Gson reads it from JSON, with its match list typed
 * as MatchDetail__. Unlike Single, it has no matchId field, so a matchId key in the JSON is not
 * stored here.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Single_ {

    @SerializedName("matchTitle")

    @Expose

    private String matchTitle;

    @SerializedName("matchDate")
    @Expose
    private String matchDate;
    /**
     * Null when the JSON has no matchDetails key. The getter returns this same list, not a copy.
     */
    @SerializedName("matchDetails")
    @Expose
    private List<MatchDetail__> matchDetails = null;

    public String getMatchDate() {
        return matchDate;
    }

    public List<MatchDetail__> getMatchDetails() {
        return matchDetails;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchDetails(List<MatchDetail__> matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }
}
