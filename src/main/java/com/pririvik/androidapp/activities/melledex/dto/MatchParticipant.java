/*
 * Holds one match participant's player data as Gson reads it from JSON: each field is mapped from
 * the key named in its @SerializedName and stays null when that key is absent. Unlike Participant,
 * it defines no ordering and holds no nested score.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchParticipant {

    @SerializedName("playerId")
    @Expose
    private String playerId;
    /**
     * This is an Integer rather than an int, so a missing place reads back as null and must be
     * checked before unboxing.
     */
    @SerializedName("place")
    @Expose
    private Integer place;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("birthDate")
    @Expose
    private String birthDate;
    @SerializedName("givenName")
    @Expose
    private String givenName;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("familyName")
    @Expose
    private String familyName;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * Rank is held as text, so comparing ranks by number needs a parse first; in string order "10"
     * comes before "9".
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("teamId")
    @Expose
    private String teamId;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getPlace() {
        return place;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getRank() {
        return rank;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPlace(Integer place) {
        this.place = place;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
