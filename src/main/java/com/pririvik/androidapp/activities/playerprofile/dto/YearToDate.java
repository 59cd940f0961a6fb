/*
 * Carries a player's year-to-date figures (achievements, earnings, matches played and won, titles)
 * as plain strings read from JSON by Gson. Each @SerializedName gives the JSON key, and @Expose
 * keeps the field when Gson is set to exclude unannotated fields. The setters let code fill an
 * instance by hand.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YearToDate implements Serializable{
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
     * Kept as a string, so any percent sign or decimal format from the source reaches the getter
     * unchanged. Nothing here parses or validates it, and a missing JSON key leaves it null.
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

    public String getEarnings() {
        return earnings;
    }

    public String getMatchesPlayed() {
        return matchesPlayed;
    }

    public String getMatchesWonPercentage() {
        return matchesWonPercentage;
    }

    public String getMatchesWonValue() {
        return matchesWonValue;
    }

    public String getTitlesWon() {
        return titlesWon;
    }

    public void setAchievements(String achievements) {
        this.achievements = achievements;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public void setMatchesPlayed(String matchesPlayed) {
        this.matchesPlayed = matchesPlayed;
    }

    public void setMatchesWonPercentage(String matchesWonPercentage) {
        this.matchesWonPercentage = matchesWonPercentage;
    }

    public void setMatchesWonValue(String matchesWonValue) {
        this.matchesWonValue = matchesWonValue;
    }

    public void setTitlesWon(String titlesWon) {
        this.titlesWon = titlesWon;
    }

}
