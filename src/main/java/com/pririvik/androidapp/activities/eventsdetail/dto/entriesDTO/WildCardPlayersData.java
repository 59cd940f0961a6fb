/*
 * Holds one wild-card entrant as Gson parses it: a name, a country code and a numeric rank.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WildCardPlayersData {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    /**
     * This is an Integer, not an int, so an absent or null rank stays null. A JSON rank that is
     * not a whole number makes Gson fail the parse.
     */
    @Expose
    @SerializedName("rank")
    private Integer rank;

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
