package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One player of a recent match. JSON "id" fills participantId (the id the score rows name; both
 * partners of a doubles pair carry it) and "name" fills playerName.
 */
public class Participant implements Serializable, Comparable<Participant> {

    @SerializedName("id")
    @Expose
    private String participantId;
    @SerializedName("name")
    @Expose
    private String playerName;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("rank")
    @Expose
    private String rank;

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Partners of a pair share participantId, so they are put in a fixed order by name; a missing
     * name sorts last.
     */
    @Override
    public int compareTo(Participant o) {
        if (playerName == null) {
            return o.getPlayerName() == null ? 0 : 1;
        }
        if (o.getPlayerName() == null) {
            return -1;
        }
        return playerName.compareTo(o.getPlayerName());
    }
}
