/*
 * Holds one singles entry of the upcoming matches as Gson reads it: a title, a date string, a
 * match id and a list of MatchDetail objects. UpcomingMatches keeps a list of these under its
 * singles key. Each field takes the value under its annotated key and stays null when that key is
 * absent.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Single {

    @SerializedName("matchTitle")

    @Expose

    private String matchTitle;

    /**
     * Kept as the raw JSON string. Any date formatting or comparison has to parse it first.
     */
    @SerializedName("matchDate")
    @Expose
    private String matchDate;
    @SerializedName("matchId")
    @Expose
    private String matchId;

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    /**
     * Gson binds fields no matter where they are declared, so placing this after the methods has
     * no effect on parsing. It is null when matchDetails is absent.
     */
    @SerializedName("matchDetails")
    @Expose
    private List<MatchDetail> matchDetails = null;

    public String getMatchDate() {
        return matchDate;
    }

    public List<MatchDetail> getMatchDetails() {
        return matchDetails;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchDetails(List<MatchDetail> matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
