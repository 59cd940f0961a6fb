/*
 * Mutable holder for one list entry. It bundles a match's details, its event details, a prepared
 * score display model, the event type and a watch-live label. Fields are public and also reachable
 * through getters and setters, with no checks or defaults, so any part may be null until the
 * building code sets it.
 */
package com.pririvik.androidapp.activities.homeactivity.dto;

import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventType;
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.EventDetails;
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.MatchDetails;
import com.pririvik.androidapp.activities.homeactivity.dto.scoremodel.ScoreBugCustomModel;

public class ScoreBugListModel {
    public MatchDetails matchDetails;
    public EventDetails eventDetails;
    /**
     * Stored alongside matchDetails and eventDetails rather than derived from them. Replacing
     * either of those does not refresh this model; the caller must set it again.
     */
    public ScoreBugCustomModel scoreBugCustomModel;
    public EventType eventType;
    /**
     * Free text stored as given; the class does not compute it from eventType or the match state.
     */
    public String watchLiveLabel;


    public ScoreBugListModel() {
    }

    public MatchDetails getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(MatchDetails matchDetails) {
        this.matchDetails = matchDetails;
    }

    public EventDetails getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(EventDetails eventDetails) {
        this.eventDetails = eventDetails;
    }

    public String getWatchLiveLabel() {
        return watchLiveLabel;
    }

    public void setWatchLiveLabel(String watchLiveLabel) {
        this.watchLiveLabel = watchLiveLabel;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public ScoreBugCustomModel getScoreBugCustomModel() {
        return scoreBugCustomModel;
    }

    public void setScoreBugCustomModel(ScoreBugCustomModel scoreBugCustomModel) {
        this.scoreBugCustomModel = scoreBugCustomModel;
    }
}
