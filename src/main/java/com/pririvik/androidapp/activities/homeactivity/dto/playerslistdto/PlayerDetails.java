/*
 * Holds one player's details as parsed by Gson: an id, several forms of the name, country code and
 * name, and three head-shot image fields, each read from the key in its @SerializedName. It
 * implements Serializable with only String and Boolean fields, so an instance can be passed
 * through Java serialization. PlayersListData keeps a list of these for each ranking entry.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerDetails implements Serializable {


    /**
     * Kept as a String, so it is compared as text, not as a number.
     */
    @SerializedName("ittfId")
    @Expose
    private String ittfId;
    @SerializedName("playerName")
    @Expose
    private String playerName;
    /**
     * Boxed Boolean that stays null when the key is missing; getFirstNameFirst returns it as is,
     * so unboxing it needs a null check.
     */
    @SerializedName("firstNameFirst")
    @Expose
    private Boolean firstNameFirst;
    /**
     * The name arrives both whole in playerName and in separate parts. Nothing here builds one
     * from the other, so each getter returns only what the JSON supplied for that key.
     */
    @SerializedName("playerFirstName")
    @Expose
    private String playerFirstName;
    @SerializedName("playerGivenName")
    @Expose
    private String playerGivenName;
    @SerializedName("playerFamilyName")
    @Expose
    private String playerFamilyName;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("playerLastName")
    @Expose
    private String playerLastName;

    /**
     * Three separate image fields read from separate keys; a missing key leaves that field null
     * independently of the other two.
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

    public Boolean getFirstNameFirst() {
        return firstNameFirst;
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

    public String getIttfId() {
        return ittfId;
    }

    public String getPlayerFamilyName() {
        return playerFamilyName;
    }

    public String getPlayerFirstName() {
        return playerFirstName;
    }

    public String getPlayerGivenName() {
        return playerGivenName;
    }

    public String getPlayerLastName() {
        return playerLastName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setFirstNameFirst(Boolean firstNameFirst) {
        this.firstNameFirst = firstNameFirst;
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

    public void setIttfId(String ittfId) {
        this.ittfId = ittfId;
    }

    public void setPlayerFamilyName(String playerFamilyName) {
        this.playerFamilyName = playerFamilyName;
    }

    /**
     * Gson fills the fields directly from the JSON keys and never calls these setters.
     */
    public void setPlayerFirstName(String playerFirstName) {
        this.playerFirstName = playerFirstName;
    }

    public void setPlayerGivenName(String playerGivenName) {
        this.playerGivenName = playerGivenName;
    }

    public void setPlayerLastName(String playerLastName) {
        this.playerLastName = playerLastName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

}
