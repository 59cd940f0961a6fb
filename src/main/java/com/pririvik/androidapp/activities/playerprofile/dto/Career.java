/*
 * Holds career statistics as Gson parses them, with each JSON key mapped to a String field of the
 * same name. Counts and percentages such as matchesPlayed and matchesWonPercentage are kept as
 * text, so callers must parse them before doing arithmetic. An absent key leaves its field null.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of a Career, for example nested inside a Stat,
 * needs nothing else to be serializable.
 */
public class Career implements Serializable {

    @SerializedName("achievements")
    @Expose
    private String achievements;
    @SerializedName("earnings")
    @Expose
    private String earnings;
    @SerializedName("matchesPlayed")
    @Expose
    private String matchesPlayed;
    /**
     * The percentage and the value are separate fields, and this class never derives one from the
     * other, so they can disagree if the server sends them that way.
     */
    @SerializedName("matchesWonPercentage")
    @Expose
    private String matchesWonPercentage;
    @SerializedName("matchesWonValue")
    @Expose
    private String matchesWonValue;
    @SerializedName("titlesWon")
    @Expose
    private String titlesWon;

    public String getAchievements() {
        return achievements;
    }

    public void setAchievements(String achievements) {
        this.achievements = achievements;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public String getMatchesPlayed() {
        return matchesPlayed;
    }

    public void setMatchesPlayed(String matchesPlayed) {
        this.matchesPlayed = matchesPlayed;
    }

    public String getMatchesWonPercentage() {
        return matchesWonPercentage;
    }

    public void setMatchesWonPercentage(String matchesWonPercentage) {
        this.matchesWonPercentage = matchesWonPercentage;
    }

    public String getMatchesWonValue() {
        return matchesWonValue;
    }

    public void setMatchesWonValue(String matchesWonValue) {
        this.matchesWonValue = matchesWonValue;
    }

    public String getTitlesWon() {
        return titlesWon;
    }

    public void setTitlesWon(String titlesWon) {
        this.titlesWon = titlesWon;
    }

}
