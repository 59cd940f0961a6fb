/*
 * Holds one match as Gson maps it from JSON: identifiers, dates, round and status text, venue,
 * flags and a list of Participant objects from the event-match package. Getters and setters pass
 * every value through unchanged, and dates, status and game counts stay as strings. Boxed fields
 * and the participants list are null whenever their keys are absent.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.eventmatchactivity.dto.Participant;

import java.util.List;

public class MatchDetails {


    /**
     * id and matchId are separate JSON keys mapped to separate fields, and nothing here keeps them
     * in step.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("matchId")
    @Expose
    private String matchId;
    @SerializedName("matchTitleToRender")
    @Expose
    private String matchTitleToRender;
    /**
     * Both dates stay as raw strings; no parsing is done, and nothing checks that the end date
     * follows the start date.
     */
    @SerializedName("matchDate")
    @Expose
    private String matchDate;
    @SerializedName("matchEndDate")
    @Expose
    private String matchEndDate;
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
    /**
     * Integer, so it is null when the key is absent, and unboxing it to int throws.
     */
    @SerializedName("subEventIndex")
    @Expose
    private Integer subEventIndex;
    /**
     * The serialized key is matched character for character, so "isPostpond" must stay spelled the
     * way the JSON has it; the Java field name itself can change freely.
     */
    @SerializedName("isPostpond")
    @Expose
    private Boolean isPostpond;
    /**
     * Boxed, so null means the key was missing, which is distinct from an explicit false.
     */
    @SerializedName("isCancelled")
    @Expose
    private Boolean isCancelled;
    /**
     * A string rather than a number, so any arithmetic on it needs a parse first.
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
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("bracketParent")
    @Expose
    private String bracketParent;
    /**
     * Starts as null, and Gson replaces it only when the key is present, so a match without
     * participants yields null rather than an empty list. setParticipants stores the reference it
     * is given, so later changes to that list show through getParticipants.
     */
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = null;

    public String getBestOfGames() {
        return bestOfGames;
    }

    public String getBracketParent() {
        return bracketParent;
    }

    /**
     * getCancelled and getIsCancelled return the same field, as do getIsPostpond and getPostpond;
     * the paired setters further down also write the same fields.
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

    public String getMatchTitleToRender() {
        return matchTitleToRender;
    }

    public String getMatchType() {
        return matchType;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public Boolean getPostpond() {
        return isPostpond;
    }

    public String getRoundTitle() {
        return roundTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getSubEventCode() {
        return subEventCode;
    }

    public Integer getSubEventIndex() {
        return subEventIndex;
    }

    public String getTable() {
        return table;
    }

    public void setBestOfGames(String bestOfGames) {
        this.bestOfGames = bestOfGames;
    }

    public void setBracketParent(String bracketParent) {
        this.bracketParent = bracketParent;
    }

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

    public void setIsCancelled(Boolean isCancelled) {
        this.isCancelled = isCancelled;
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

    public void setMatchTitleToRender(String matchTitleToRender) {
        this.matchTitleToRender = matchTitleToRender;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public void setPostpond(Boolean postpond) {
        isPostpond = postpond;
    }

    public void setRoundTitle(String roundTitle) {
        this.roundTitle = roundTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }

    public void setSubEventIndex(Integer subEventIndex) {
        this.subEventIndex = subEventIndex;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
