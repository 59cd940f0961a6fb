/*
 * Holds one player entry from a match as Gson parses it from JSON. Each String field takes the
 * value under its annotated key, and any key missing from the JSON leaves its field null. There is
 * no pair identifier here, unlike Participant___ and Participant_____. The methods are plain
 * getters and setters.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant__ {

    /**
     * The quoted key must equal the JSON field name. Expose is only checked when Gson is built to
     * exclude unannotated fields.
     */
    @SerializedName("participantId")

    @Expose

    private String participantId;

    /**
     * Kept as text. A JSON number under rank is stored as its string form, so numeric ordering
     * needs parsing, and a blank or non-numeric rank makes Integer.parseInt throw.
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
