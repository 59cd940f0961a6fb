/*
 * Carries the data block of the entries response: an event's id and name plus its list of
 * sub-events. Gson fills each field from the JSON key named in its @SerializedName annotation.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO;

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
    /**
     * This list stays null when the JSON has no subEvents key, so check for null before iterating
     * it.
     */
    @Expose
    @SerializedName("subEvents")
    private List<EntriesSubEvent> subEvents = null;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public List<EntriesSubEvent> getSubEvents() {
        return subEvents;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSubEvents(List<EntriesSubEvent> subEvents) {
        this.subEvents = subEvents;
    }
}
