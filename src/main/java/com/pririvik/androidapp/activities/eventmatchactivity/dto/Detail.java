/*
 * Maps the detail block of a match response through Gson into strings for event name, sub-event,
 * round, table, venue and location, plus a url and a ready-made match title. Every field is a
 * plain string, so no parsing or checking happens here and any absent key leaves its field null.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {
    /**
     * Free string; no set of status values is checked.
     */
    @SerializedName("status")
    @Expose
    private String status;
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
     * The JSON key is roundTitle while the field and accessors say round, so a rename must keep
     * the annotation value or Gson stops filling this field.
     */
    @SerializedName("roundTitle")
    @Expose
    private String round;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Stored as sent, with no check that it is a well-formed address.
     */
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Title text taken as sent for direct display; nothing here composes it from the other fields.
     */
    @SerializedName("matchTitleToRender")
    @Expose
    private String matchTitleToRender;

    public String getCity() {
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

    public String getStatus() {
        return status;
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

    public String getUrl() {
        return url;
    }

    public String getVenue() {
        return venue;
    }

    public void setCity(String city) {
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

    public void setStatus(String status) {
        this.status = status;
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

}
