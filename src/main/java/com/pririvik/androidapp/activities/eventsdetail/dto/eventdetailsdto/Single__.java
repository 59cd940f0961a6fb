/*
 * Holds one titled, dated group of matches as Gson decodes it, with its details typed as
 * MatchDetail____. The date is stored as the raw string, and missing keys leave their fields null.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Single__ {

    @SerializedName("matchTitle")

    @Expose

    private String matchTitle;

    @SerializedName("matchDate")
    @Expose
    private String matchDate;
    /**
     * Each element is a MatchDetail____ with its own scores and participants. It stays null when
     * the key is absent, so check before iterating.
     */
    @SerializedName("matchDetails")
    @Expose
    private List<MatchDetail____> matchDetails = null;

    public String getMatchDate() {
        return matchDate;
    }

    public List<MatchDetail____> getMatchDetails() {
        return matchDetails;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchDetails(List<MatchDetail____> matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }
}
