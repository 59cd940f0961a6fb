/*
 * Gson mapping of a match detail block close to Detail, but without status or url, with the round
 * read from the key round rather than roundTitle, and with city typed as Object. All other fields
 * are plain strings left null when their keys are absent.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail_ {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subEvent")
    @Expose
    private String subEvent;
    @SerializedName("subEventCode")
    @Expose
    private String subEventCode;
    /**
     * Unlike Detail, this binds the JSON key round directly.
     */
    @SerializedName("round")
    @Expose
    private String round;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("venue")
    @Expose
    private String venue;
    /**
     * Object lets Gson accept any JSON value here: a string arrives as String, a number as Double,
     * an object as LinkedTreeMap, an array as ArrayList and null as null, so callers must check
     * the type before casting.
     */
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("matchTitleToRender")
    @Expose
    private String matchTitleToRender;

    public Object getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getMatchTitleToRender() {
        return matchTitleToRender;
    }

    public String getName() {
        return name;
    }

    public String getRound() {
        return round;
    }

    public String getSubEvent() {
        return subEvent;
    }

    public String getSubEventCode() {
        return subEventCode;
    }

    public String getTable() {
        return table;
    }

    public String getVenue() {
        return venue;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMatchTitleToRender(String matchTitleToRender) {
        this.matchTitleToRender = matchTitleToRender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSubEvent(String subEvent) {
        this.subEvent = subEvent;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

}
