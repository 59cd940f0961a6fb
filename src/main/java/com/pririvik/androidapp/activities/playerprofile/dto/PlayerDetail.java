/*
 * Holds one player's profile as Gson maps it from the JSON keys named in each @SerializedName,
 * plus three display strings that this class stores but never computes. Most values, including
 * numeric-looking ones such as age, rank and points, arrive as Strings, and seven fields are typed
 * Object so they accept whatever JSON shape is sent. Getters return the stored reference and
 * setters overwrite it without checks, so nulls pass straight through.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerDetail implements Serializable{

    /**
     * Both id and participantId are stored as separate Strings, and nothing here keeps them
     * related.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("participantId")
    @Expose
    private String participantId;
    @SerializedName("playerName")
    @Expose
    private String playerName;
    @SerializedName("playerGivenName")
    @Expose
    private String playerGivenName;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("bio")
    @Expose
    private String bio;
    /**
     * Gson fills an Object field with whichever JSON type arrives: a String, a java.lang.Double
     * for any number, a Boolean, a map for an object, a list for an array, or null. Check the type
     * with instanceof before casting, and remember that inside this package the plain name Double
     * means the DTO class.
     */
    @SerializedName("activeSince")
    @Expose
    private Object activeSince;
    /**
     * Kept as text, so Integer.parseInt on an empty or non-numeric value throws
     * NumberFormatException and a caller must guard it.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("grip")
    @Expose
    private String grip;
    /**
     * Typed Object like activeSince, so the same type check applies before any cast.
     */
    @SerializedName("bladeType")
    @Expose
    private Object bladeType;
    @SerializedName("style")
    @Expose
    private String style;
    /**
     * The JSON keys carry _A and _B suffixes that the Java names drop, and all four racket fields
     * are Objects needing the same type check as activeSince.
     */
    @SerializedName("racketCovering_A")
    @Expose
    private Object racketCoveringA;
    @SerializedName("racketColoring_A")
    @Expose
    private Object racketColoringA;
    @SerializedName("racketCovering_B")
    @Expose
    private Object racketCoveringB;
    @SerializedName("racketColoring_B")
    @Expose
    private Object racketColoringB;
    @SerializedName("handedness")
    @Expose
    private String handedness;
    /**
     * Three separate image strings are kept, and this class never picks between headShotR,
     * headShotL and headShot or falls back from one to another.
     */
    @SerializedName("headShotR")
    @Expose
    private String headShotR;
    @SerializedName("headShotL")
    @Expose
    private String headShotL;
    @SerializedName("headShot")
    @Expose
    private String headShot;
    @SerializedName("equipmentSponsor")
    @Expose
    private Object equipmentSponsor;
    /**
     * This one is a String while firstNameFirst is a Boolean; they are parsed independently and
     * nothing keeps them consistent.
     */
    @SerializedName("playerFamilyNameFirst")
    @Expose
    private String playerFamilyNameFirst;
    /**
     * Boxed, so a missing or null key leaves it null, and testing it directly in an if statement
     * then throws NullPointerException on unboxing.
     */
    @SerializedName("firstNameFirst")
    @Expose
    private Boolean firstNameFirst;
    @SerializedName("playerFamilyName")
    @Expose
    private String playerFamilyName;
    @SerializedName("ittfId")
    @Expose
    private String ittfId;
    /**
     * The raw date of birth as sent; the display form lives separately in formattedDOB.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Rank and both points fields are Strings, so numeric sorting or comparison needs parsing
     * first, since text order puts "10" before "9".
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("rankingPointsYtd")
    @Expose
    private String rankingPointsYtd;
    @SerializedName("points")
    @Expose
    private String points;


    public String formattedDOB;

    public String completeCountryURL;

    public String secondPlayerCompleteURL;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPlayerGivenName() {
        return playerGivenName;
    }

    public void setPlayerGivenName(String playerGivenName) {
        this.playerGivenName = playerGivenName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * Returns the raw Object exactly as Gson produced it, with no conversion.
     */
    public Object getActiveSince() {
        return activeSince;
    }

    public void setActiveSince(Object activeSince) {
        this.activeSince = activeSince;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGrip() {
        return grip;
    }

    public void setGrip(String grip) {
        this.grip = grip;
    }

    public Object getBladeType() {
        return bladeType;
    }

    public void setBladeType(Object bladeType) {
        this.bladeType = bladeType;
    }


    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Object getRacketCoveringA() {
        return racketCoveringA;
    }

    public void setRacketCoveringA(Object racketCoveringA) {
        this.racketCoveringA = racketCoveringA;
    }

    public Object getRacketColoringA() {
        return racketColoringA;
    }

    public void setRacketColoringA(Object racketColoringA) {
        this.racketColoringA = racketColoringA;
    }

    public Object getRacketCoveringB() {
        return racketCoveringB;
    }

    public void setRacketCoveringB(Object racketCoveringB) {
        this.racketCoveringB = racketCoveringB;
    }

    public Object getRacketColoringB() {
        return racketColoringB;
    }

    public void setRacketColoringB(Object racketColoringB) {
        this.racketColoringB = racketColoringB;
    }

    public String getHandedness() {
        return handedness;
    }

    public void setHandedness(String handedness) {
        this.handedness = handedness;
    }

    public String getHeadShotR() {
        return headShotR;
    }

    public void setHeadShotR(String headShotR) {
        this.headShotR = headShotR;
    }

    public String getHeadShotL() {
        return headShotL;
    }

    public void setHeadShotL(String headShotL) {
        this.headShotL = headShotL;
    }

    public String getHeadShot() {
        return headShot;
    }

    public void setHeadShot(String headShot) {
        this.headShot = headShot;
    }

    public Object getEquipmentSponsor() {
        return equipmentSponsor;
    }

    public void setEquipmentSponsor(Object equipmentSponsor) {
        this.equipmentSponsor = equipmentSponsor;
    }

    public String getPlayerFamilyNameFirst() {
        return playerFamilyNameFirst;
    }

    public void setPlayerFamilyNameFirst(String playerFamilyNameFirst) {
        this.playerFamilyNameFirst = playerFamilyNameFirst;
    }

    /**
     * May return null, so compare with Boolean.TRUE.equals rather than unboxing.
     */
    public Boolean getFirstNameFirst() {
        return firstNameFirst;
    }

    public void setFirstNameFirst(Boolean firstNameFirst) {
        this.firstNameFirst = firstNameFirst;
    }

    public String getPlayerFamilyName() {
        return playerFamilyName;
    }

    public void setPlayerFamilyName(String playerFamilyName) {
        this.playerFamilyName = playerFamilyName;
    }

    public String getIttfId() {
        return ittfId;
    }

    public void setIttfId(String ittfId) {
        this.ittfId = ittfId;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRankingPointsYtd() {
        return rankingPointsYtd;
    }

    public void setRankingPointsYtd(String rankingPointsYtd) {
        this.rankingPointsYtd = rankingPointsYtd;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getFormattedDOB() {
        return formattedDOB;
    }

    /**
     * The parameter is named dob, but the method writes formattedDOB and leaves the raw dob field
     * unchanged.
     */
    public void setFormattedDOB(String dob) {
        this.formattedDOB = dob;
    }

    public String getCompleteCountryURL() {
        return completeCountryURL;
    }

    public void setCompleteCountryURL(String completeCountryURL) {
        this.completeCountryURL = completeCountryURL;
    }

    public String getSecondPlayerCompleteURL() {
        return secondPlayerCompleteURL;
    }

    public void setSecondPlayerCompleteURL(String secondPlayerCompleteURL) {
        this.secondPlayerCompleteURL = secondPlayerCompleteURL;
    }
}
