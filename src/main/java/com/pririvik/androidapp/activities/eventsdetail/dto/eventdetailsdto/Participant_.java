/*
 * Describes one entrant as Gson reads it: names, country, gender, rank, team rank, a numeric place
 * and a name-order flag. Entrants can be sorted, and the sort looks only at place. The key
 * participantId and the key id fill two separate fields, participantId and pairId, so both ids can
 * be held at once.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant_  implements Comparable<Participant_>{

    @SerializedName("participantId")
    @Expose
    private String participantId;
    @SerializedName("id")
    @Expose
    private String pairId;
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
    @SerializedName("name")
    @Expose
    private String playerName;
    /**
     * teamRank is a string kept apart from rank, and neither one takes part in sorting.
     */
    @SerializedName("teamRank")
    @Expose
    private String teamRank;
    /**
     * This is an Integer rather than an int, so place is null when the key is missing; compareTo
     * handles that null instead of unboxing it.
     */
    @SerializedName("place")
    @Expose
    private Integer place;
    /**
     * This is a primitive boolean, so an absent key reads as false.
     */
    @SerializedName("firstNameFirst")
    @Expose
    private boolean firstNameFirst;
    @SerializedName("playerGivenName")
    @Expose
    private String playerGivenName;
    @SerializedName("playerFamilyName")
    @Expose
    private String playerFamilyName;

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

    public Integer getPlace() {
        return place;
    }

    public String getPlayerFamilyName() {
        return playerFamilyName;
    }

    public String getPlayerGivenName() {
        return playerGivenName;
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

    public boolean isFirstNameFirst() {
        return firstNameFirst;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setFirstNameFirst(boolean firstNameFirst) {
        this.firstNameFirst = firstNameFirst;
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

    public void setPlace(Integer place) {
        this.place = place;
    }

    public void setPlayerFamilyName(String playerFamilyName) {
        this.playerFamilyName = playerFamilyName;
    }

    public void setPlayerGivenName(String playerGivenName) {
        this.playerGivenName = playerGivenName;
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

    /**
     * Ascending by place, e.g. 1, 2, 10. Participants without a place sort after those with one,
     * and two without a place compare as equal.
     */
    @Override
    public int compareTo(Participant_ o) {
        // The null check comes first because Integer.compareTo on a null place would throw
        // NullPointerException.
        if (o.getPlace() == null || getPlace() == null) {
            // Trace: when this place is null and the other is 4, the result is 1, so this entrant
            // sorts after. When this place is 4 and the other is null, the result is -1. When both
            // are null, the result is 0.
            return getPlace() == null ? (o.getPlace() == null ? 0 : 1) : -1;
        }
        // When both places are present they compare as numbers, so 2 against 10 gives a negative
        // result and 2 sorts first.
        return getPlace().compareTo(o.getPlace());
    }
}
