/*
 * Models one participant row from an individual-matches JSON reply: player identity and names,
 * team and country data, match counts, points, ranks and image links. Gson fills each field from
 * its serialized name, and several names differ from the Java names, such as "id" going into
 * teamId. compareTo gives ordering by place alone, so a list sorted with Collections.sort runs
 * from lowest place upward, and entries with no place end up last. Numeric-looking values such as
 * rank and worldRank are kept as text, so only the Integer fields order numerically.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Comparable on place only; the other fields, sortIndex included, play no part in ordering.
 * Collections.sort is stable, so participants with equal places keep their input order.
 */
public class IndividualMatchesParticipant implements Comparable<IndividualMatchesParticipant> {

    /**
     * Boxed and ignored by compareTo, so ordering by it needs a separate Comparator.
     */
    @Expose
    @SerializedName("sortIndex")
    private Integer sortIndex;
    @Expose
    @SerializedName("playerId")
    private String playerId;
    /**
     * The sort key for compareTo; it may be null, and such entries sort after all placed ones.
     */
    @Expose
    @SerializedName("place")
    private Integer place;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("birthDate")
    private String birthDate;
    /**
     * The JSON key is "playerGivenName", so renaming this field in Java does not change what is
     * parsed.
     */
    @Expose
    @SerializedName("playerGivenName")
    private String givenName;
    @Expose
    @SerializedName("groupName")
    private String groupName;
    /**
     * Read from the "playerFamilyName" key, which differs from the field name, as with givenName.
     */
    @Expose
    @SerializedName("playerFamilyName")
    private String familyName;
    /**
     * Boxed Boolean: null when the key is absent, and unboxing null in an if test throws, so
     * compare with Boolean.TRUE or check for null.
     */
    @Expose
    @SerializedName("firstNameFirst")
    private Boolean firstNameFirst;
    /**
     * Comes from the JSON key "id", not from a key named teamId.
     */
    @Expose
    @SerializedName("id")
    private String teamId;
    @Expose
    @SerializedName("ageCategory")
    private String ageCategory;
    @Expose
    @SerializedName("subEventCode")
    private String subEventCode;
    @Expose
    @SerializedName("irm")
    private String irm;
    /**
     * The three match counts are boxed, so any sum such as won plus lost must first handle null.
     */
    @Expose
    @SerializedName("matchWon")
    private Integer matchWon;
    @Expose
    @SerializedName("matchLost")
    private Integer matchLost;
    @Expose
    @SerializedName("matchPlayed")
    private Integer matchPlayed;
    @Expose
    @SerializedName("qualificationMark")
    private String qualificationMark;
    /**
     * Text, so comparing two ranks as strings puts "10" before "2"; compareTo uses the Integer
     * place to avoid this.
     */
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("organization")
    private String organization;
    @Expose
    @SerializedName("teamName")
    private String teamName;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("countryName")
    private String countryName;
    @Expose
    @SerializedName("headShot")
    private String headShot;
    @Expose
    @SerializedName("headShotL")
    private String headShotL;
    @Expose
    @SerializedName("headShotR")
    private String headShotR;
    /**
     * Boxed Integer, so it is null when missing.
     */
    @Expose
    @SerializedName("points")
    private Integer points;
    @Expose
    @SerializedName("worldRank")
    private String worldRank;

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

    public Boolean getFirstNameFirst() {
        return firstNameFirst;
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

    public String getWorldRank() {
        return worldRank;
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

    public void setFirstNameFirst(Boolean firstNameFirst) {
        this.firstNameFirst = firstNameFirst;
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

    /**
     * Stores the given Integer in sortIndex; null is accepted.
     */
    public void setSortIndex(Integer integer) {
        this.sortIndex = integer;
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

    public void setWorldRank(String worldRank) {
        this.worldRank = worldRank;
    }

    /**
     * Example: places 3, null and 1 sort as 1, 3, null.
     */
    @Override
    public int compareTo(IndividualMatchesParticipant individualMatchesParticipant) {
        // A null place sorts after any set place, and two null places compare as equal, so
        // a.compareTo(b) and b.compareTo(a) always have opposite signs.
        if(individualMatchesParticipant.getPlace() == null || this.getPlace() == null){
            // Both places missing gives 0, so the two keep their relative order under a stable
            // sort.
            if(individualMatchesParticipant.getPlace() == null && this.getPlace() == null){
                return 0;
            }
            // Here exactly one side is null. If this one lacks a place, it returns 1 and moves
            // after the other; otherwise it returns -1 and stays ahead.
            return this.getPlace() == null ? 1 : -1;
        }
        // Both places are set. Integer.compareTo compares values without subtraction, so extreme
        // values cannot overflow; place 2 against 5 gives a negative result.
        return this.getPlace().compareTo(individualMatchesParticipant.getPlace());
    }
}
