/*
 * Gson target for one match record, with thirty-one JSON keys bound to private fields that are
 * read and written only through getters and setters. Most values stay raw strings exactly as the
 * JSON sends them, including the match dates and table numbers, so any parsing, formatting or
 * comparison happens in callers. Three flags use Boolean wrappers and two nested arrays bind to
 * Score and Participant lists. Any field whose key is missing stays null.
 */
package com.pririvik.androidapp.activities.eventsdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Participant;
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Score;

import java.util.List;

public class TeamsMatchDetailsModel {

    /**
     * Held as the JSON string; nothing here converts it to a number.
     */
    @SerializedName("bestOfGames")
    @Expose
    private String bestOfGames;
    /**
     * The keys "scoreh" and "scorea" map to same-named String fields. Comparing them as text puts
     * "10" before "9", so numeric comparison needs parsing first.
     */
    @SerializedName("scoreh")
    @Expose
    private String scoreh;
    @SerializedName("scorea")
    @Expose
    private String scorea;
    @SerializedName("receiverplayer")
    @Expose
    private String receiverplayer;
    @SerializedName("serverplayer")
    @Expose
    private String serverplayer;
    @SerializedName("receivercompetitor")
    @Expose
    private String receivercompetitor;
    @SerializedName("servercompetitor")
    @Expose
    private String servercompetitor;
    @SerializedName("matchId")
    @Expose
    private String matchId;
    @SerializedName("matchType")
    @Expose
    private String matchType;
    @SerializedName("roundTitle")
    @Expose
    private String roundTitle;
    @SerializedName("subEventIndex")
    @Expose
    private String subEventIndex;
    @SerializedName("matchTitleToRender")
    @Expose
    private String matchTitleToRender;
    /**
     * Both dates are unparsed strings, and nothing here checks that matchEndDate follows matchDate
     * or that either is present.
     */
    @SerializedName("matchDate")
    @Expose
    private String matchDate;
    @SerializedName("matchEndDate")
    @Expose
    private String matchEndDate;
    @SerializedName("subEventCode")
    @Expose
    private String subEventCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * "table" and "tableNum" are two distinct keys bound separately; neither is derived from the
     * other.
     */
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("tableNum")
    @Expose
    private String tableNum;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("isCancelled")
    @Expose
    private Boolean cancelled;
    @SerializedName("isPostpond")
    @Expose
    private Boolean postponed;
    @SerializedName("isTBDMatch")
    @Expose
    private Boolean isTBDMatch;
    /**
     * Null, not empty, when the key is absent, because Gson leaves the initializer value in place.
     * Check for null before iterating.
     */
    @SerializedName("scores")
    @Expose
    private List<Score> scores = null;
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = null;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("individualSubEventCode")
    @Expose
    private String individualSubEventCode;
    @SerializedName("venueName")
    @Expose
    private String venueName;
    @SerializedName("period")
    @Expose
    private String period;

    public String getBestOfGames() {
        return bestOfGames;
    }

    /**
     * Returns null when the key was absent, and unboxing that, as in if (getCancelled()), throws
     * NullPointerException. Boolean.TRUE.equals(getCancelled()) treats null as false; the same
     * holds for getPostponed and getIsTBDMatch.
     */
    public Boolean getCancelled() {
        return cancelled;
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

    public Boolean getIsTBDMatch() {
        return isTBDMatch;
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

    public String getPeriod() {
        return period;
    }

    public Boolean getPostponed() {
        return postponed;
    }

    public String getReceivercompetitor() {
        return receivercompetitor;
    }

    public String getReceiverplayer() {
        return receiverplayer;
    }

    public String getRoundTitle() {
        return roundTitle;
    }

    public String getScorea() {
        return scorea;
    }

    public String getScoreh() {
        return scoreh;
    }

    public List<Score> getScores() {
        return scores;
    }

    public String getServercompetitor() {
        return servercompetitor;
    }

    public String getServerplayer() {
        return serverplayer;
    }

    public String getStatus() {
        return status;
    }

    public String getSubEventCode() {
        return subEventCode;
    }

    public String getSubEventIndex() {
        return subEventIndex;
    }

    public String getTable() {
        return table;
    }

    public String getTableNum() {
        return tableNum;
    }

    public String getUrl() {
        return url;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setBestOfGames(String bestOfGames) {
        this.bestOfGames = bestOfGames;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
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

    public void setIsTBDMatch(Boolean isTBDMatch) {
        this.isTBDMatch = isTBDMatch;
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

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getParticipants.
     */
    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPostponed(Boolean postponed) {
        this.postponed = postponed;
    }

    public void setReceivercompetitor(String receivercompetitor) {
        this.receivercompetitor = receivercompetitor;
    }

    public void setReceiverplayer(String receiverplayer) {
        this.receiverplayer = receiverplayer;
    }

    public void setRoundTitle(String roundTitle) {
        this.roundTitle = roundTitle;
    }

    public void setScorea(String scorea) {
        this.scorea = scorea;
    }

    public void setScoreh(String scoreh) {
        this.scoreh = scoreh;
    }

    /**
     * Stores the given reference as is; passing null makes getScores return null.
     */
    public void setScores(List<Score> scores) {
        this.scores = scores;
    }

    public void setServercompetitor(String servercompetitor) {
        this.servercompetitor = servercompetitor;
    }

    public void setServerplayer(String serverplayer) {
        this.serverplayer = serverplayer;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }

    public void setSubEventIndex(String subEventIndex) {
        this.subEventIndex = subEventIndex;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

}
