/*
 * Holds one match decoded by Gson, with each field mapped from the JSON key written in its
 * SerializedName annotation. Fields whose keys are absent stay null. Its nested lists use
 * Score_____ and Participant_____, the participant type that also carries a pairId. Getters and
 * setters are plain field access, so this class does not change or check values such as status or
 * table.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail_____ {

    /**
     * The annotation string is the JSON key, so it has to match the payload exactly. Expose counts
     * only when Gson is configured to drop fields without it.
     */
    @SerializedName("matchId")

    @Expose

    private String matchId;

    @SerializedName("matchType")
    @Expose
    private String matchType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Explicitly null until Gson or setScores fills it. A response without scores leaves it null,
     * so readers must guard against that.
     */
    @SerializedName("scores")
    @Expose
    private List<Score_____> scores = null;
    @SerializedName("participants")
    @Expose
    private List<Participant_____> participants = null;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getLocation() {
        return location;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    /**
     * Returns the field's own list, so edits made through it change this object.
     */
    public List<Participant_____> getParticipants() {
        return participants;
    }

    public List<Score_____> getScores() {
        return scores;
    }

    public String getStatus() {
        return status;
    }

    public String getTable() {
        return table;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setParticipants(List<Participant_____> participants) {
        this.participants = participants;
    }

    public void setScores(List<Score_____> scores) {
        this.scores = scores;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
