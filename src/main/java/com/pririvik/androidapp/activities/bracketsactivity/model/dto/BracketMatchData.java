/*
 * Maps one match object of a brackets response through Gson. Each field is bound to the JSON key
 * named in its SerializedName annotation, and Expose marks it for Gson setups that include only
 * exposed fields. All values, the date and identifiers included, stay strings, so any parsing is
 * left to callers. previousMatchId1 and previousMatchId2 hold two further match ids; nothing here
 * checks them against matchId.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BracketMatchData {
    @SerializedName("matchId")
    @Expose
    private String matchId;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("matchStatus")
    @Expose
    private String matchStatus;
    /**
     * Kept as raw text; no date format is parsed or enforced here.
     */
    @SerializedName("matchDate")
    @Expose
    private String matchDate;
    @SerializedName("previousMatchId1")
    @Expose
    private String previousMatchId1;
    @SerializedName("previousMatchId2")
    @Expose
    private String previousMatchId2;
    /**
     * Defaults to null and stays null when the JSON omits the key, so callers must check before
     * iterating.
     */
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = null;
    /**
     * Scores and participants are separate lists; nothing here keeps their lengths or order
     * matched.
     */
    @SerializedName("scores")
    @Expose
    private List<Score> scores = null;

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public String getPreviousMatchId1() {
        return previousMatchId1;
    }

    public String getPreviousMatchId2() {
        return previousMatchId2;
    }

    public List<Score> getScores() {
        return scores;
    }

    public String getTable() {
        return table;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public void setPreviousMatchId1(String previousMatchId1) {
        this.previousMatchId1 = previousMatchId1;
    }

    public void setPreviousMatchId2(String previousMatchId2) {
        this.previousMatchId2 = previousMatchId2;
    }

    public void setScores(List<Score> scores) {
        this.scores = scores;
    }

    public void setTable(String table) {
        this.table = table;
    }

}
