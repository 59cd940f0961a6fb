/*
 * Holds a match record with fewer keys than MatchDetail_ and MatchDetail: an id, type, status,
 * table, location, city and country, plus lists of Score__ and Participant__ entries. Gson fills
 * each field from the JSON key of the same name.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail__ {
    @Expose
    @SerializedName("matchId")
    private String matchId;
    @Expose
    @SerializedName("matchType")
    private String matchType;
    /**
     * status is a free string, and no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Unlike MatchDetail_, this class has no tableNum field, so a tableNum key in the JSON is
     * skipped when parsing into it.
     */
    @Expose
    @SerializedName("table")
    private String table;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Both lists are null when their keys are missing and empty when the JSON arrays are empty, so
     * callers should handle both cases.
     */
    @Expose
    @SerializedName("scores")
    private List<Score__> scores = null;
    @Expose
    @SerializedName("participants")
    private List<Participant__> participants = null;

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

    public List<Participant__> getParticipants() {
        return participants;
    }

    /**
     * Returns the live list held by this object, not a copy.
     */
    public List<Score__> getScores() {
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

    /**
     * Stores the given reference directly, and passing null clears the list.
     */
    public void setParticipants(List<Participant__> participants) {
        this.participants = participants;
    }

    public void setScores(List<Score__> scores) {
        this.scores = scores;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
