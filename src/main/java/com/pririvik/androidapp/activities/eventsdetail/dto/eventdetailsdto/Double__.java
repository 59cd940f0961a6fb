/*
 * A third variant of the same title, date and match-list record, typed to MatchDetail_____
 * elements. Gson fills all three fields from JSON keys with the same names.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Double__ {
    @Expose
    @SerializedName("matchTitle")
    private String matchTitle;
    @Expose
    @SerializedName("matchDate")
    private String matchDate;
    /**
     * Null until it is set or parsed from a present matchDetails key; the setter stores the
     * caller's list reference as given.
     */
    @Expose
    @SerializedName("matchDetails")
    private List<MatchDetail_____> matchDetails = null;

    public String getMatchDate() {
        return matchDate;
    }

    public List<MatchDetail_____> getMatchDetails() {
        return matchDetails;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchDetails(List<MatchDetail_____> matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

}
