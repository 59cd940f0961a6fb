/*
 * Holds one search hit as seven strings bound by Gson to keys of the same names, with getters and
 * setters that store and return the values unchanged.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.searchdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One player found by the search.
 */
public class PlayersSearchData implements Serializable {

    /**
     * Kept as a string, so ids are compared as text and no numeric parsing happens here.
     */
    @SerializedName("playerId")
    @Expose
    private String playerId;
    /**
     * Gson fills each of these on its own, and any key missing from the reply leaves its field
     * null, so a hit may carry a name without the given and family parts or the reverse.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("playerGivenName")
    @Expose
    private String playerGivenName;
    @SerializedName("playerFamilyName")
    @Expose
    private String playerFamilyName;
    /**
     * The codes are stored as sent, with no check against a known set of countries, categories or
     * sub-events.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("categoryCode")
    @Expose
    private String categoryCode;
    @SerializedName("subEvent")
    @Expose
    private String subEvent;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayerGivenName() {
        return playerGivenName;
    }

    public void setPlayerGivenName(String playerGivenName) {
        this.playerGivenName = playerGivenName;
    }

    public String getPlayerFamilyName() {
        return playerFamilyName;
    }

    public void setPlayerFamilyName(String playerFamilyName) {
        this.playerFamilyName = playerFamilyName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSubEvent() {
        return subEvent;
    }

    public void setSubEvent(String subEvent) {
        this.subEvent = subEvent;
    }

}
