/*
 * Holds the full record of one match as Gson reads it. It covers identifiers, type, round and
 * title, start and end dates, and status. It also covers table, place and venue, cancellation,
 * postponement and TBD flags, a best-of count, a link, the serving and receiving sides, a period,
 * two score strings, a score list and the participants. Every field maps one JSON key through
 * @SerializedName. Most fields are raw strings, including dates, counts and indexes, so any
 * parsing falls to callers. The getters and setters only read and write fields; nothing is derived
 * or checked here.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail {
    /**
     * scoreh and scorea are separate raw strings kept alongside the structured scores list, and
     * nothing here keeps them in step.
     */
    @Expose
    @SerializedName("scoreh")
    private String scoreh;
    /**
     * The JSON keys use all-lowercase names such as serverplayer while the fields are camel case.
     * The matching getters and setters follow the lowercase spelling, for example getServerplayer.
     */
    @Expose
    @SerializedName("serverplayer")
    private String serverPlayer;
    @Expose
    @SerializedName("receiverplayer")
    private String receiverPlayer;
    @Expose
    @SerializedName("servercompetitor")
    private String serverCompetitor;
    @Expose
    @SerializedName("receivercompetitor")
    private String receiverCompetitor;
    /**
     * matchId and id come from distinct keys and are held in separate fields; nothing here ties
     * one to the other.
     */
    @Expose
    @SerializedName("matchId")
    private String matchId;
    @Expose
    @SerializedName("matchType")
    private String matchType;
    @Expose
    @SerializedName("roundTitle")
    private String roundTitle;
    /**
     * subEventIndex is a string, so numeric use needs parsing by the caller, which must handle
     * null and non-numeric text.
     */
    @Expose
    @SerializedName("subEventIndex")
    private String subEventIndex;
    @Expose
    @SerializedName("matchTitleToRender")
    private String matchTitleToRender;
    /**
     * matchDate and matchEndDate are kept as raw strings with no format applied here.
     */
    @Expose
    @SerializedName("matchDate")
    private String matchDate;
    @Expose
    @SerializedName("matchEndDate")
    private String matchEndDate;
    /**
     * subEventCode and individualSubEventCode are two separate keys, and both are stored exactly
     * as received.
     */
    @Expose
    @SerializedName("subEventCode")
    private String subEventCode;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * table and tableNum come from separate keys; both are strings and either may be null
     * independently.
     */
    @Expose
    @SerializedName("table")
    private String table;
    @Expose
    @SerializedName("tableNum")
    private String tableNum;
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
     * The Boolean flags are boxed, so a missing key leaves null. Checks such as
     * Boolean.TRUE.equals(getCancelled()) avoid an unboxing NullPointerException.
     */
    @Expose
    @SerializedName("isCancelled")
    private Boolean cancelled;
    /**
     * Bound to the JSON key isPostpond exactly as spelled; changing the annotation value would
     * stop Gson from filling this field.
     */
    @Expose
    @SerializedName("isPostpond")
    private Boolean postponed;
    @Expose
    @SerializedName("isTBDMatch")
    private Boolean isTBDMatch;
    /**
     * bestOfGames is held as a string, so any arithmetic on it needs parsing first.
     */
    @Expose
    @SerializedName("bestOfGames")
    private String bestOfGames;
    /**
     * url is stored as a raw string with no check that it is a well-formed link.
     */
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("individualSubEventCode")
    private String individualSubEventCode;
    @Expose
    @SerializedName("venueName")
    private String venueName;
    /**
     * period is a string, like the score fields, and is read as given.
     */
    @Expose
    @SerializedName("period")
    private String period;
    @Expose
    @SerializedName("scorea")
    private String scorea;
    /**
     * Both lists start null and stay null when their keys are absent; an empty JSON array gives an
     * empty list instead.
     */
    @Expose
    @SerializedName("scores")
    private List<Score> scores = null;
    @Expose
    @SerializedName("participants")
    private List<Participant> participants = null;

    public String getBestOfGames() {
        return bestOfGames;
    }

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
        return receiverCompetitor;
    }

    public String getReceiverplayer() {
        return receiverPlayer;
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
        return serverCompetitor;
    }

    public String getServerplayer() {
        return serverPlayer;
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

    /**
     * Setters assign whatever they receive, null included, with no check.
     */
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

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPostponed(Boolean postponed) {
        this.postponed = postponed;
    }

    public void setReceivercompetitor(String receiverCompetitor) {
        this.receiverCompetitor = receiverCompetitor;
    }

    public void setReceiverplayer(String receiverPlayer) {
        this.receiverPlayer = receiverPlayer;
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
     * Stores the passed list reference itself, so later changes the caller makes to that list show
     * through getScores.
     */
    public void setScores(List<Score> scores) {
        this.scores = scores;
    }

    public void setServercompetitor(String serverCompetitor) {
        this.serverCompetitor = serverCompetitor;
    }

    public void setServerplayer(String serverPlayer) {
        this.serverPlayer = serverPlayer;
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
