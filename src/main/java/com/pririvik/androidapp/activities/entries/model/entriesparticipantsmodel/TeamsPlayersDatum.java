/*
 * Holds one player entry that Gson fills from JSON, with each annotated field matched to the key
 * given in @SerializedName. Three further fields (wrHeaderItem, singlePlayerItem, colorCode) are
 * not parsed; code can set them after parsing to mark a row as a header, a single-player row or a
 * coloured row. Every getter and setter only reads or assigns its field, with no checks.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable and holds only String, Integer, Boolean and boolean fields, so an
 * instance can be written by Java serialization, for example into a Bundle.
 */
public class TeamsPlayersDatum implements Serializable
{

    /**
     * Wrapper types rather than primitives let a missing or null JSON key stay null; a caller that
     * unboxes rank, order or rankPoints into an int gets a NullPointerException in that case.
     */
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("playerId")
    @Expose
    private String playerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("firstNameFirst")
    @Expose
    private Boolean firstNameFirst;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("isQualifier")
    @Expose
    private Boolean isQualifier;
    @SerializedName("rankPoints")
    @Expose
    private Integer rankPoints;
    @SerializedName("headShot")
    @Expose
    private String headShot;
    @SerializedName("headShotL")
    @Expose
    private String headShotL;
    @SerializedName("headShotR")
    @Expose
    private String headShotR;
    public boolean wrHeaderItem;
    public boolean singlePlayerItem;
    public String colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the boxed value, which is null when the key was absent, so test for null before
     * using it as an if condition.
     */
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

    public Boolean getIsQualifier() {
        return isQualifier;
    }

    public boolean isSinglePlayerItem() {
        return singlePlayerItem;
    }

    public void setSinglePlayerItem(boolean singlePlayerItem) {
        this.singlePlayerItem = singlePlayerItem;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getRankPoints() {
        return rankPoints;
    }

    public boolean isWRHeaderItem() {
        return wrHeaderItem;
    }

    public void setWRHeaderItem(boolean WRHeaderItem) {
        wrHeaderItem = WRHeaderItem;
    }



    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public void setIsQualifier(Boolean isQualifier) {
        this.isQualifier = isQualifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRankPoints(Integer rankPoints) {
        this.rankPoints = rankPoints;
    }

}
