/*
 * Maps a teams payload with the same eventId and eventName keys as Data, but its subEvents array
 * is parsed into TeamsSubEvent objects instead of SubEvent.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataTeams {
    @Expose
    @SerializedName("eventId")
    private String eventId;
    @Expose
    @SerializedName("eventName")
    private String eventName;
    @Expose
    @SerializedName("subEvents")
    private List<TeamsSubEvent> subEvents = null;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public List<TeamsSubEvent> getSubEvents() {
        return subEvents;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSubEvents(List<TeamsSubEvent> subEvents) {
        this.subEvents = subEvents;
    }
}
