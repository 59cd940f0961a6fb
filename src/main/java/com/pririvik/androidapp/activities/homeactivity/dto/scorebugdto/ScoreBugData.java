/*
 * Groups one score-bug entry: the event type, event details, match details and scores read from
 * JSON, plus a ScoreBugCustomModel that carries no Gson annotations.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.homeactivity.dto.scoremodel.ScoreBugCustomModel;

import java.util.List;

public class ScoreBugData {

    /**
     * Written with its full name because a simple EventType here would resolve to the class of
     * that name in this package, which is a different type.
     */
    @SerializedName("eventType")
    @Expose
    private com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventType eventType;

    @SerializedName("eventDetails")
    @Expose
    private EventDetails eventDetails;

    @SerializedName("matchDetails")
    @Expose
    private MatchDetails matchDetails;

    /**
     * Null when the key is absent; Score implements Comparable on its order string, so this list
     * can be sorted with Collections.sort.
     */
    @SerializedName("scores")
    @Expose
    private List<Score> scores = null;
    public ScoreBugCustomModel scoreBugCustomModel;

    public EventDetails getEventDetails() {
        return eventDetails;
    }

    public com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventType getEventType() {
        return eventType;
    }

    public MatchDetails getMatchDetails() {
        return matchDetails;
    }

    public ScoreBugCustomModel getScoreBugCustomModel() {
        return scoreBugCustomModel;
    }

    public List<Score> getScores() {
        return scores;
    }

    public void setEventDetails(EventDetails eventDetails) {
        this.eventDetails = eventDetails;
    }

    public void setEventType(com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventType eventType) {
        this.eventType = eventType;
    }

    public void setMatchDetails(MatchDetails matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setScoreBugCustomModel(ScoreBugCustomModel scoreBugCustomModel) {
        this.scoreBugCustomModel = scoreBugCustomModel;
    }

    public void setScores(List<Score> scores) {
        this.scores = scores;
    }
}
