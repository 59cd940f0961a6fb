/*
 * Holds a match record with fewer keys than MatchDetail: ids, dates, a sub-event index, title,
 * round, codes, type, status, table, place and a cancellation flag, plus lists of Score_ and
 * Participant_ entries. Gson fills each field from the JSON key named in its annotation, and the
 * getters and setters only read and write. It is the element type of the matchDetails list in
 * Double.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail_ {
    @Expose
    @SerializedName("matchId")
    private String matchId;
    /**
     * matchDate and matchEndDate stay raw strings, so comparing or formatting them needs the
     * caller to parse them first.
     */
    @Expose
    @SerializedName("matchDate")
    private String matchDate;
    @Expose
    @SerializedName("matchEndDate")
    private String matchEndDate;
    /**
     * subEventIndex is text, not a number, so it must be parsed before numeric use and may be
     * null.
     */
    @Expose
    @SerializedName("subEventIndex")
    private String subEventIndex;
    @Expose
    @SerializedName("matchTitleToRender")
    private String matchTitleToRender;
    @Expose
    @SerializedName("roundTitle")
    private String roundTitle;
    /**
     * subEventCode and matchType are stored as received, with no check against any known set of
     * values.
     */
    @Expose
    @SerializedName("subEventCode")
    private String subEventCode;
    @Expose
    @SerializedName("matchType")
    private String matchType;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * table and tableNum come from separate keys and may each be null on their own.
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
     * A boxed Boolean from the key isCancelled, null when absent, so compare it with Boolean.TRUE
     * rather than unboxing it.
     */
    @Expose
    @SerializedName("isCancelled")
    private Boolean cancelled;
    /**
     * Score_ and Participant_ are distinct from MatchDetail's Score and Participant types, so
     * lists cannot move between the two classes without conversion.
     */
    @Expose
    @SerializedName("scores")
    private List<Score_> scores = null;
    @Expose
    @SerializedName("participants")
    private List<Participant_> participants = null;

    public Boolean getCancelled() {
        return cancelled;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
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

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<Participant_> getParticipants() {
        return participants;
    }

    public String getRoundTitle() {
        return roundTitle;
    }

    public List<Score_> getScores() {
        return scores;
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

    /**
     * Setters assign their argument as is, null included, with no validation.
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

    public void setParticipants(List<Participant_> participants) {
        this.participants = participants;
    }

    public void setRoundTitle(String roundTitle) {
        this.roundTitle = roundTitle;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setScores(List<Score_> scores) {
        this.scores = scores;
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

}
