/*
 * Maps a participants payload: the event's id and name, and a list of SubEvent entries, each
 * carrying its own players and wild cards. It has the same fields and keys as EntriesDetails.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @Expose
    @SerializedName("eventId")
    private String eventId;
    @Expose
    @SerializedName("eventName")
    private String eventName;
    @Expose
    @SerializedName("subEvents")
    private List<SubEvent> subEvents = null;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public List<SubEvent> getSubEvents() {
        return subEvents;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSubEvents(List<SubEvent> subEvents) {
        this.subEvents = subEvents;
    }
}
