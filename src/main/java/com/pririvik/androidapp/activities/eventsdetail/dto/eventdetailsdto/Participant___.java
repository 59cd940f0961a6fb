/*
 * Holds one player entry within a match as Gson reads it from JSON, with every field a String
 * taken from the key named in its annotation. It adds pairId to the fields of Participant__, which
 * lets participants that share a pairId be grouped together. MatchDetail___ keeps a list of these
 * under participants. Absent keys leave fields null, and the accessors do no checking.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant___ {

    /**
     * The JSON key comes from the quoted string, not the field name. Expose applies only when Gson
     * filters out fields without it.
     */
    @SerializedName("participantId")

    @Expose

    private String participantId;

    /**
     * Null when the JSON omits pairId. Code grouping players by this value has to handle a null
     * key.
     */
    @SerializedName("pairId")
    @Expose
    private String pairId;
    /**
     * Stored as a String even when the JSON sends a number, so sorting by rank needs a parse that
     * can fail on empty or non-numeric text.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("playerName")
    @Expose
    private String playerName;
    @SerializedName("teamRank")
    @Expose
    private String teamRank;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getGender() {
        return gender;
    }

    public String getPairId() {
        return pairId;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRank() {
        return rank;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTeamRank(String teamRank) {
        this.teamRank = teamRank;
    }
}
