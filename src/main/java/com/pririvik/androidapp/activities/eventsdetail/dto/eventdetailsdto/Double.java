/*
 * Models one doubles entry: a title and a date plus the list of MatchDetail_ records under it.
 * Gson fills these from matchTitle, matchDate and matchDetails.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Because this class shares the name, an unqualified Double anywhere in this package refers here,
 * and java.lang.Double must be written out in full.
 */
public class Double {
    @Expose
    @SerializedName("matchTitle")
    private String matchTitle;
    @Expose
    @SerializedName("matchDate")
    private String matchDate;
    @Expose
    @SerializedName("matchDetails")
    private List<MatchDetail_> matchDetails = null;

    public String getMatchDate() {
        return matchDate;
    }

    public List<MatchDetail_> getMatchDetails() {
        return matchDetails;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchDetails(List<MatchDetail_> matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

}
