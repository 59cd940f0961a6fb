/*
 * Holds one match as Gson reads it from JSON: each annotated field is filled from the key named in
 * its @SerializedName and stays null when that key is absent. Start date and time arrive as plain
 * strings that nothing here parses. The unannotated sortedDate carries the Date that compareTo
 * orders by, so a caller must set it on every item before sorting a list of these, or dates play
 * no part in the order.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Match implements Comparable<Match> {

    @SerializedName("eventId")
    @Expose
    private String eventId;
    @SerializedName("matchId")
    @Expose
    private String matchId;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("venueName")
    @Expose
    private String venueName;
    @SerializedName("startData")
    @Expose
    private String startData;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("ageCategory")
    @Expose
    private String ageCategory;
    @SerializedName("subEventCode")
    @Expose
    private String subEventCode;
    @SerializedName("tableNumber")
    @Expose
    private String tableNumber;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("status")
    @Expose
    private String status;

    public Date getSortedDate() {
        return sortedDate;
    }

    public void setSortedDate(Date sortedDate) {
        this.sortedDate = sortedDate;
    }

    public Date sortedDate;

    /**
     * Starts as null rather than an empty list, so a reply without this key leaves it null and
     * callers must check before iterating.
     */
    @SerializedName("scores")
    @Expose
    private List<Score> scores = null;
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = null;

    public String getAgeCategory() {
        return ageCategory;
    }

    public String getEventId() {
        return eventId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMatchId() {
        return matchId;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public List<Score> getScores() {
        return scores;
    }

    public String getStartData() {
        return startData;
    }

    public String getStartTime() {
        return startTime;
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

    public String getTableNumber() {
        return tableNumber;
    }

    public String getVenue() {
        return venue;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setAgeCategory(String ageCategory) {
        this.ageCategory = ageCategory;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public void setScores(List<Score> scores) {
        this.scores = scores;
    }

    public void setStartData(String startData) {
        this.startData = startData;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    // Orders by sorted date, then by table number; a missing date sorts first.
    @Override
    public int compareTo(Match o) {
        // Settles the null cases first: null against null gives 0, a null date on this side gives
        // -1 so this match goes before any dated one, and a null on the other side gives 1; when
        // both dates are set, the 0 is only a placeholder that the next check overwrites.
        int i = getSortedDate() == null ? (o.getSortedDate() == null ? 0 : -1) : (o.getSortedDate() == null ? 1 : 0);
        if (getSortedDate() != null && o.getSortedDate() != null) {
            i = getSortedDate().compareTo(o.getSortedDate());
        }
        // Table numbers break a tie only when both are present; if either is null, the date result
        // stands, which may be 0.
        if(i == 0 && getTableNumber() != null && o.getTableNumber() != null){
            // Shorter text sorts first so that numeric tables follow their value: "9" against "10"
            // compares lengths 1 and 2 and returns -1, where plain string order would put "10"
            // first.
            i = Integer.compare(getTableNumber().length(), o.getTableNumber().length());
            if (i == 0) {
                // For equal lengths, character order decides, so "12" against "10" returns a
                // positive value; for digit strings of equal length this matches numeric order.
                i = getTableNumber().compareTo(o.getTableNumber());
            }
        }
        return i;
    }
}
