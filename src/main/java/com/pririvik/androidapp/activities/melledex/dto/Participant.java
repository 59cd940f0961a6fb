/*
 * Holds one competitor's entry as Gson reads it from JSON: each annotated field comes from the key
 * named in its @SerializedName and stays null when the key is missing. Alongside names, country,
 * team and image strings, it carries win, loss, played and point counts as Integer objects and a
 * nested Score read from the score key. Lists of these sort through compareTo on sortIndex alone.
 * Entries with equal or missing indexes compare as equal, and a stable sort such as
 * Collections.sort keeps them in their input order.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant implements Comparable<Participant> {

    /**
     * A whole nested object read from the score key; it is null if the key is absent, so callers
     * must check it before reading its fields.
     */
    @SerializedName("score")
    @Expose
    private Score score;
    @SerializedName("playerId")
    @Expose
    private String playerId;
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
    @SerializedName("teamId")
    @Expose
    private String teamId;
    @SerializedName("ageCategory")
    @Expose
    private String ageCategory;
    @SerializedName("subEventCode")
    @Expose
    private String subEventCode;
    @SerializedName("irm")
    @Expose
    private String irm;
    /**
     * These counts are Integer objects that stay null when absent; unboxing one for arithmetic, or
     * comparing it with an int, throws a NullPointerException.
     */
    @SerializedName("matchWon")
    @Expose
    private Integer matchWon;
    @SerializedName("matchLost")
    @Expose
    private Integer matchLost;
    @SerializedName("matchPlayed")
    @Expose
    private Integer matchPlayed;
    @SerializedName("qualificationMark")
    @Expose
    private String qualificationMark;
    /**
     * Rank is text here even though place above is numeric, so the two can't be compared without
     * parsing.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("organization")
    @Expose
    private String organization;
    @SerializedName("teamName")
    @Expose
    private String teamName;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    /**
     * The three head-shot strings are stored and returned exactly as given; nothing here checks or
     * builds them.
     */
    @SerializedName("headShot")
    @Expose
    private String headShot;
    @SerializedName("headShotL")
    @Expose
    private String headShotL;
    @SerializedName("headShotR")
    @Expose
    private String headShotR;
    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("givenName2")
    @Expose
    private String givenName2;
    @SerializedName("organization2")
    @Expose
    private String organization2;
    /**
     * The only field compareTo reads; no other field plays any part in ordering.
     */
    @SerializedName("sortIndex")
    @Expose
    private Integer sortIndex;

    public String getAgeCategory() {
        return ageCategory;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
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

    public String getGivenName2() {
        return givenName2;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadShot() {
        return headShot;
    }

    public String getHeadShotL() {
        return headShotL;
    }

    public String getHeadShotR() {
        return headShotR;
    }

    public String getIrm() {
        return irm;
    }

    public Integer getMatchLost() {
        return matchLost;
    }

    public Integer getMatchPlayed() {
        return matchPlayed;
    }

    public Integer getMatchWon() {
        return matchWon;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOrganization2() {
        return organization2;
    }

    public Integer getPlace() {
        return place;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Integer getPoints() {
        return points;
    }

    public String getQualificationMark() {
        return qualificationMark;
    }

    public String getRank() {
        return rank;
    }

    public Score getScore() {
        return score;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public String getSubEventCode() {
        return subEventCode;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setAgeCategory(String ageCategory) {
        this.ageCategory = ageCategory;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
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

    public void setGivenName2(String givenName2) {
        this.givenName2 = givenName2;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeadShot(String headShot) {
        this.headShot = headShot;
    }

    public void setHeadShotL(String headShotL) {
        this.headShotL = headShotL;
    }

    public void setHeadShotR(String headShotR) {
        this.headShotR = headShotR;
    }

    public void setIrm(String irm) {
        this.irm = irm;
    }

    public void setMatchLost(Integer matchLost) {
        this.matchLost = matchLost;
    }

    public void setMatchPlayed(Integer matchPlayed) {
        this.matchPlayed = matchPlayed;
    }

    public void setMatchWon(Integer matchWon) {
        this.matchWon = matchWon;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setOrganization2(String organization2) {
        this.organization2 = organization2;
    }

    public void setPlace(Integer place) {
        this.place = place;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setQualificationMark(String qualificationMark) {
        this.qualificationMark = qualificationMark;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    // Orders by sort index; a missing index sorts first.
    @Override
    public int compareTo(Participant o) {
        // Covers the null cases: both null gives 0, this null with the other set gives -1, and
        // this set gives 1. The 1 stands only when the other index is null, because the next check
        // overwrites it otherwise.
        int i = getSortIndex() == null ? (o.getSortIndex() == null ? 0 : -1) : 1;
        if (o.getSortIndex() != null && getSortIndex() != null) {
            // When both indexes are present, Integer order applies: index 2 against index 5
            // returns a negative value, so the entry with 2 goes first.
            i = getSortIndex().compareTo(o.getSortIndex());
        }
        return i;
    }
}
