/*
 * A single upcoming match record with the same matchId, eventId, date, title and verses keys as
 * LastMatch, but with no result fields. Every field is a String that stays null when its key is
 * absent.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NextMatch implements Serializable {

    @SerializedName("matchId")
    @Expose
    private String matchId;
    @SerializedName("eventId")
    @Expose
    private String eventId;

    /**
     * Kept as the raw date text from the JSON, so ordering or comparing dates requires parsing it
     * first.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("verses")
    @Expose
    private String verses;


    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVerses() {
        return verses;
    }

    public void setVerses(String verses) {
        this.verses = verses;
    }
}
