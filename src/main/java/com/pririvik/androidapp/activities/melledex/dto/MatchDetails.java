/*
 * Holds the details of one match as Gson fills them from JSON: each field comes from the key named
 * in its @SerializedName and stays null when that key is missing. Dates, the best-of count, the
 * table and the match number all stay as raw strings that nothing here converts or checks. The two
 * flags are Boolean objects, so an absent key yields null, and unboxing that into a boolean throws
 * a NullPointerException. Nested scores and participants arrive as lists of
 * IndividualMatchesScores and IndividualMatchesParticipant objects.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetails {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("matchDate")
    @Expose
    private String matchDate;
    @SerializedName("matchEndDate")
    @Expose
    private String matchEndDate;
    @SerializedName("matchId")
    @Expose
    private String matchId;
    @SerializedName("matchType")
    @Expose
    private String matchType;
    @SerializedName("subEventCode")
    @Expose
    private String subEventCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("roundTitle")
    @Expose
    private String roundTitle;
    @SerializedName("isPostpond")
    @Expose
    private Boolean isPostpond;
    @SerializedName("isCancelled")
    @Expose
    private Boolean isCancelled;
    /**
     * Kept as a string, so any arithmetic on the game count needs the caller to parse it first.
     */
    @SerializedName("bestOfGames")
    @Expose
    private String bestOfGames;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("matchNum")
    @Expose
    private String matchNum;
    @SerializedName("individualSubEventCode")
    @Expose
    private String individualSubEventCode;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Starts as null, not an empty list, so callers must check it before iterating; the
     * participants list below follows the same rule.
     */
    @SerializedName("scores")
    @Expose
    private List<IndividualMatchesScores> scores = null;
    @SerializedName("participants")
    @Expose
    private List<IndividualMatchesParticipant> participants = null;

    public String getBestOfGames() {
        return bestOfGames;
    }

    /**
     * getCancelled and getIsCancelled both read the same isCancelled field and always agree;
     * getPostpond and getIsPostpond share isPostpond in the same way.
     */
    public Boolean getCancelled() {
        return isCancelled;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getId() {
        return id;
    }

    public String getIndividualSubEventCode() {
        return individualSubEventCode;
    }

    public Boolean getIsCancelled() {
        return isCancelled;
    }

    public Boolean getIsPostpond() {
        return isPostpond;
    }

    public String getLocation() {
        return location;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchEndDate() {
        return matchEndDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public String getMatchType() {
        return matchType;
    }

    public List<IndividualMatchesParticipant> getParticipants() {
        return participants;
    }

    public Boolean getPostpond() {
        return isPostpond;
    }

    public String getRoundTitle() {
        return roundTitle;
    }

    public List<IndividualMatchesScores> getScores() {
        return scores;
    }

    public String getStatus() {
        return status;
    }

    public String getSubEventCode() {
        return subEventCode;
    }

    public String getTable() {
        return table;
    }

    public void setBestOfGames(String bestOfGames) {
        this.bestOfGames = bestOfGames;
    }

    /**
     * setCancelled and setIsCancelled both write isCancelled, so the last call wins whichever name
     * it used; setPostpond and setIsPostpond pair the same way on isPostpond.
     */
    public void setCancelled(Boolean cancelled) {
        isCancelled = cancelled;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndividualSubEventCode(String individualSubEventCode) {
        this.individualSubEventCode = individualSubEventCode;
    }

    public void setIsCancelled(Boolean cancelled) {
        isCancelled = cancelled;
    }

    public void setIsPostpond(Boolean postpond) {
        isPostpond = postpond;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchEndDate(String matchEndDate) {
        this.matchEndDate = matchEndDate;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setParticipants(List<IndividualMatchesParticipant> participants) {
        this.participants = participants;
    }

    public void setPostpond(Boolean postpond) {
        isPostpond = postpond;
    }

    public void setRoundTitle(String roundTitle) {
        this.roundTitle = roundTitle;
    }

    public void setScores(List<IndividualMatchesScores> scores) {
        this.scores = scores;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
