/*
 * Holds one match as Gson reads it from JSON, with each field filled from the key in its
 * SerializedName annotation and left null when that key is absent. Its scores and participants
 * lists hold Score____ and Participant____ objects. Single__ keeps a list of this type under its
 * matchDetails key, which places it one level below a dated, titled entry. The accessors do
 * nothing beyond storing and returning field values.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail____ {

    /**
     * Gson matches the quoted key to the JSON, so this string must stay as the server sends it.
     * Expose only matters if Gson is set to exclude fields that lack the annotation.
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
     * Null, not an empty list, when scores is missing from the JSON. Any loop over getScores needs
     * a null check first.
     */
    @SerializedName("scores")
    @Expose
    private List<Score____> scores = null;
    @SerializedName("participants")
    @Expose
    private List<Participant____> participants = null;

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
     * Hands back the same list instance the field holds, not a copy.
     */
    public List<Participant____> getParticipants() {
        return participants;
    }

    public List<Score____> getScores() {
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

    public void setParticipants(List<Participant____> participants) {
        this.participants = participants;
    }

    public void setScores(List<Score____> scores) {
        this.scores = scores;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
