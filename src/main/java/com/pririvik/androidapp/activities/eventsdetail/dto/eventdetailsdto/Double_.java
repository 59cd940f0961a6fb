/*
 * Has the same shape as Double, with a title, a date and a match list, but its matchDetails
 * elements are MatchDetail___. Lists from the two classes are therefore not assignable to each
 * other.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Double_ {
    @Expose
    @SerializedName("matchTitle")
    private String matchTitle;
    /**
     * matchDate is kept as the raw JSON string with no parsing or format check, and a missing key
     * leaves it null.
     */
    @Expose
    @SerializedName("matchDate")
    private String matchDate;
    @Expose
    @SerializedName("matchDetails")
    private List<MatchDetail___> matchDetails = null;

    public String getMatchDate() {
        return matchDate;
    }

    public List<MatchDetail___> getMatchDetails() {
        return matchDetails;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchDetails(List<MatchDetail___> matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

}
