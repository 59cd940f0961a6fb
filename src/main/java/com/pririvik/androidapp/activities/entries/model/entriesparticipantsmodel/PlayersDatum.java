/*
 * Maps one player entry: name, a firstNameFirst flag, player id, country code, rank, order and
 * isQualifier, each read from its named JSON key. All fields are boxed types, so any key that is
 * absent or null in the JSON makes its getter return null.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayersDatum {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("firstNameFirst")
    private Boolean firstNameFirst;
    @Expose
    @SerializedName("playerId")
    private String playerId;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    /**
     * Integer, so a missing rank reads as null. Any arithmetic, comparison or sort on it must
     * handle null before unboxing.
     */
    @Expose
    @SerializedName("rank")
    private Integer rank;
    @Expose
    @SerializedName("order")
    private Integer order;
    @Expose
    @SerializedName("isQualifier")
    private Boolean qualifier;

    public String getCountryCode() {
        return countryCode;
    }

    public Boolean getFirstNameFirst() {
        return firstNameFirst;
    }

    public Boolean getIsQualifier() {
        return qualifier;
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

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstNameFirst(Boolean firstNameFirst) {
        this.firstNameFirst = firstNameFirst;
    }

    public void setIsQualifier(Boolean qualifier) {
        this.qualifier = qualifier;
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
}
