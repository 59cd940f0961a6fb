/*
 * Gson mapping of a participant with id, name, player id and country code and name, all as
 * strings. Unlike the brackets Participant it has no place, rank or name parts and no ordering, so
 * sorting a list of these needs an explicit Comparator.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant_ {
    /**
     * id and playerId are separate keys; nothing here ties one to the other.
     */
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

    public String getPlayerId() {
        return playerId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

}
