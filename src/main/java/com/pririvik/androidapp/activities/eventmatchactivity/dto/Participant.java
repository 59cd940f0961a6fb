/*
 * Holds one participant as Gson fills it from JSON: IDs, rank, name parts, country code, three
 * headshot strings and a numeric place. Only place takes part in ordering, and compareTo lets a
 * list be sorted by place with unplaced entries last. firstNameFirst is a primitive boolean, while
 * every other field is an object that stays null when its key is absent.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant implements Comparable<Participant>{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("playerId")
    @Expose
    private String playerId;
    /**
     * Rank is text and plays no part in ordering.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("headShot")
    @Expose
    private String headShot;
    @SerializedName("headShotL")
    @Expose
    private String headShotL;
    @SerializedName("headShotR")
    @Expose
    private String headShotR;
    /**
     * Boxed, so an absent place stays null, which compareTo sorts after every present place.
     */
    @SerializedName("place")
    @Expose
    private Integer place;
    /**
     * Primitive, so a missing key and an explicit false both read false.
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

    public String getHeadShot() {
        return headShot;
    }

    public String getHeadShotL() {
        return headShotL;
    }

    public String getHeadShotR() {
        return headShotR;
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

    public void setFirstNameFirst(boolean firstNameFirst) {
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
     * Sorts by place in ascending order, so place 1 comes before place 2, but only when both sides
     * have a place. A participant without a place sorts after one with a place, two without a
     * place compare as equal, and no unboxing is attempted.
     */
    @Override
    public int compareTo(Participant o) {
        // A null o throws NullPointerException here, as Comparable allows; otherwise
        // Integer.compareTo returns -1, 0 or 1, so places 2 and 5 give -1 and place 2 sorts first.
        if (o.getPlace() != null && this.getPlace() != null){
            return this.getPlace().compareTo(o.getPlace());
        }else {
            if (this.getPlace() == null) {
                // Here this has no place: null against 3 gives 1, putting this after o, and null
                // against null gives 0.
                return o.getPlace() == null ? 0 : 1;
            }
            // Reached only when this has a place and o does not.
            return -1;
        }
    }
}
