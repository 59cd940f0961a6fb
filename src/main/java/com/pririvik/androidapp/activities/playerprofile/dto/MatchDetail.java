/*
 * Maps one match from the player's recent matches onto Gson-bound fields: seven descriptive
 * strings plus the score rows and participants, each behind a plain getter and setter with no
 * checks.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One singles match of the recent matches: round, venue, the score rows and the participants.
 */
public class MatchDetail implements Serializable {

    /**
     * Java serialization of an instance also needs Score and Participant to be serializable, since
     * both lists are non-transient fields.
     */
    @SerializedName("matchType")
    @Expose
    private String matchType;
    @SerializedName("roundTitle")
    @Expose
    private String roundTitle;
    /**
     * This class does not build the title from roundTitle or matchType, so it is shown exactly as
     * the reply sends it.
     */
    @SerializedName("matchTitleToRender")
    @Expose
    private String matchTitleToRender;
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
     * The explicit null matches the default: when the reply lacks "scores" or "participants" the
     * list stays null, so iterate only after a null check.
     */
    @SerializedName("scores")
    @Expose
    private List<Score> scores = null;
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = null;

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getRoundTitle() {
        return roundTitle;
    }

    public void setRoundTitle(String roundTitle) {
        this.roundTitle = roundTitle;
    }

    public String getMatchTitleToRender() {
        return matchTitleToRender;
    }

    public void setMatchTitleToRender(String matchTitleToRender) {
        this.matchTitleToRender = matchTitleToRender;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<Score> getScores() {
        return scores;
    }

    public void setScores(List<Score> scores) {
        this.scores = scores;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }
}
