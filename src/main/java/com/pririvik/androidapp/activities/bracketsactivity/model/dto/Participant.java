/*
 * Maps one bracket participant from JSON through Gson and orders participants by place. compareTo
 * sorts those with a place ascending by that number and puts those without one after them, so
 * sorting a list puts placed players first. Names arrive both as one name string and as given and
 * family parts, with firstNameFirst as a flag alongside them.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant implements Comparable<Participant> {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("playerId")
    @Expose
    private String playerId;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    /**
     * A string, not a number, so it plays no part in the ordering.
     */
    @SerializedName("rank")
    @Expose
    private String rank;

    /**
     * Boxed so a missing place stays null, which compareTo ranks after every set place.
     */
    @SerializedName("place")
    @Expose
    private Integer place;

    /**
     * Primitive boolean, so a missing key leaves it false.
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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public String getPlayerId() {
        return playerId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Example: places 2, null, 1 sort to 1, 2, null; two null places compare as 0, so a stable
     * sort such as Collections.sort keeps their input order. The argument must not be null, since
     * o.getPlace() would throw NullPointerException.
     */
    @Override
    public int compareTo(Participant o) {
        if (o.getPlace() != null && this.getPlace() != null) {
            return this.getPlace().compareTo(o.getPlace());
        } else if (this.getPlace() != null) {
            return -1;
        } else if (o.getPlace() != null) {
            return 1;
        } else {
            return 0;
        }
    }
}
