/*
 * Describes one participant as Gson reads it: id, rank, country code and name, gender, full name,
 * given and family names with a name-order flag, place and three head-shot strings. Two keys map
 * to fields with other names: id to participantId and name to playerName. The fields are
 * independent, and the accessors neither check nor convert anything.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant{

    /**
     * Gson fills participantId from the JSON key id, not from a key called participantId. In
     * Participant_, the key id goes to pairId instead.
     */
    @SerializedName("id")
    @Expose
    private String participantId;

    /**
     * rank is a string, so ordering by rank needs parsing first.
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

    /**
     * The full name goes to playerName. The given and family names below arrive separately, and
     * nothing here joins or splits them.
     */
    @SerializedName("name")
    @Expose
    private String playerName;

    /**
     * This is a primitive boolean, so a missing key leaves it false and cannot be told apart from
     * an explicit false.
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

    /**
     * place is a string here, while Participant_ keeps it as an Integer and sorts by it.
     */
    @SerializedName("place")
    @Expose
    private String place;

    /**
     * headShot, headShotL and headShotR are stored as sent, and each is null when its key is
     * absent.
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


    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getGender() {
        return gender;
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

    public String getParticipantId() {
        return participantId;
    }

    public String getPlace() {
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

    public void setHeadShot(String headShot) {
        this.headShot = headShot;
    }

    public void setHeadShotL(String headShotL) {
        this.headShotL = headShotL;
    }

    public void setHeadShotR(String headShotR) {
        this.headShotR = headShotR;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public void setPlace(String place) {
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
}
