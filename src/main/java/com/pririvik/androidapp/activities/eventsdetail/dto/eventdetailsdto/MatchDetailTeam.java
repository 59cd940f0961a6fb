/*
 * Holds one match's details as Gson reads them: scores, period, place and venue, table, sub-event
 * codes, round and title, type, status, id, url, four serve fields and three flags. Every value
 * except the flags stays a string exactly as sent, so numbers such as bestOfGames or tableNum need
 * parsing before any arithmetic. The fields are independent, and the accessors only store and
 * return them.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchDetailTeam {

    /**
     * scoreh and scorea mirror the JSON keys of the same names. They are strings, so an empty or
     * non-numeric score reaches callers unchanged.
     */
    @SerializedName("scoreh")
    @Expose
    private String scoreh;
    @SerializedName("scorea")
    @Expose
    private String scorea;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("tableNum")
    @Expose
    private String tableNum;
    @SerializedName("venueName")
    @Expose
    private String venueName;
    /**
     * A caller that needs this count must parse it, and Integer.parseInt throws
     * NumberFormatException on null or on non-numeric text.
     */
    @SerializedName("bestOfGames")
    @Expose
    private String bestOfGames;
    /**
     * subEventIndex is also a string, so comparing two indexes as strings puts "10" before "2".
     */
    @SerializedName("subEventIndex")
    @Expose
    private String subEventIndex;
    @SerializedName("individualSubEventCode")
    @Expose
    private String individualSubEventCode;
    @SerializedName("subEventCode")
    @Expose
    private String subEventCode;
    @SerializedName("roundTitle")
    @Expose
    private String roundTitle;
    /**
     * The title is stored verbatim; no formatting is applied here.
     */
    @SerializedName("matchTitleToRender")
    @Expose
    private String matchTitleToRender;
    @SerializedName("matchType")
    @Expose
    private String matchType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The url is stored as the raw string, and nothing here checks it.
     */
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * The four serve fields map the keys servercompetitor, receivercompetitor, serverplayer and
     * receiverplayer one to one, and each is null when its key is absent.
     */
    @SerializedName("servercompetitor")
    @Expose
    private String servercompetitor;

    @SerializedName("receivercompetitor")
    @Expose
    private String receivercompetitor;

    @SerializedName("serverplayer")
    @Expose
    private String serverplayer;

    @SerializedName("receiverplayer")
    @Expose
    private String receiverplayer;

    /**
     * Gson fills postponed only from the key spelled exactly isPostpond; a payload using any other
     * spelling leaves it null.
     */
    @SerializedName("isPostpond")
    @Expose
    private Boolean postponed;

    /**
     * cancelled comes from the key isCancelled. Like the other two flags it is a Boolean wrapper,
     * so null means the key was missing, and unboxing it unchecked throws NullPointerException.
     */
    @SerializedName("isCancelled")
    @Expose
    private Boolean cancelled;

    /**
     * Here the field and the key share the name isTBDMatch, and the accessors are named
     * getIsTBDMatch and setIsTBDMatch to match.
     */
    @SerializedName("isTBDMatch")
    @Expose
    private Boolean isTBDMatch;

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

    public String getMatchTitleToRender() {
        return matchTitleToRender;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * Returns the wrapper, possibly null. Boolean.TRUE.equals on the result treats a missing value
     * as false without risking an unboxing exception.
     */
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

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMatchTitleToRender(String matchTitleToRender) {
        this.matchTitleToRender = matchTitleToRender;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setPeriod(String period) {
        this.period = period;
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

    public void setIsTBDMatch(Boolean isTBDMatch) {
        this.isTBDMatch = isTBDMatch;
    }

    public void setPostponed(Boolean postponed) {
        this.postponed = postponed;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
