/*
 * Holds one match as Gson builds it from JSON: each field takes the value stored under the key
 * named in its SerializedName annotation, and a key missing from the JSON leaves that field null.
 * The scores and participants keys nest Score___ and Participant___ objects, so the whole match
 * tree is built in one parse. The getters and setters only read and write the fields, with no
 * checks or conversions.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail___ {

    /**
     * The quoted key, not the field name, must match the JSON. Renaming the field is harmless, but
     * changing the string stops the value from being read. Expose has an effect only when the Gson
     * instance is built to skip fields that lack it.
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
     * Stays null rather than empty when the JSON has no scores key, so callers must null-check
     * before iterating.
     */
    @SerializedName("scores")
    @Expose
    private List<Score___> scores = null;
    @SerializedName("participants")
    @Expose
    private List<Participant___> participants = null;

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
     * Returns the stored list object itself, so changes a caller makes to it are seen by this
     * match too.
     */
    public List<Participant___> getParticipants() {
        return participants;
    }

    public List<Score___> getScores() {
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

    public void setParticipants(List<Participant___> participants) {
        this.participants = participants;
    }

    public void setScores(List<Score___> scores) {
        this.scores = scores;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
