/*
 * Groups five sections of one event response. Gson reads each from the JSON key of the same name
 * into its own type: the event type, completed, upcoming and live matches, and the event details.
 * Each section is an independent object reached through its accessor, and none is derived from
 * another.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Any section whose key is missing or null stays null, so callers check each getter's result
     * before using it.
     */
    @SerializedName("eventType")
    @Expose
    private EventType eventType;
    @SerializedName("completedMatches")
    @Expose
    private CompletedMatches completedMatches;
    @SerializedName("upcomingMatches")
    @Expose
    private UpcomingMatches upcomingMatches;
    @SerializedName("liveMatches")
    @Expose
    private LiveMatches liveMatches;
    @SerializedName("eventDetails")
    @Expose
    private EventDetails eventDetails;

    public CompletedMatches getCompletedMatches() {
        return completedMatches;
    }

    public EventDetails getEventDetails() {
        return eventDetails;
    }

    public EventType getEventType() {
        return eventType;
    }

    public LiveMatches getLiveMatches() {
        return liveMatches;
    }

    public UpcomingMatches getUpcomingMatches() {
        return upcomingMatches;
    }

    public void setCompletedMatches(CompletedMatches completedMatches) {
        this.completedMatches = completedMatches;
    }

    public void setEventDetails(EventDetails eventDetails) {
        this.eventDetails = eventDetails;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setLiveMatches(LiveMatches liveMatches) {
        this.liveMatches = liveMatches;
    }

    public void setUpcomingMatches(UpcomingMatches upcomingMatches) {
        this.upcomingMatches = upcomingMatches;
    }
}
