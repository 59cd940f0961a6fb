/*
 * Groups a previous match's detail, participants and scores, which Gson fills from the details,
 * participants and scores keys; the field detail takes the key details.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreviousMatch {

    @SerializedName("details")
    @Expose
    private Detail_ detail;
    /**
     * The explicit null matches the default, so a list absent from the JSON stays null, not empty;
     * check before iterating.
     */
    @SerializedName("participants")
    @Expose
    private List<Participant_> participants = null;
    @SerializedName("scores")
    @Expose
    private List<Score_> scores = null;

    public Detail_ getDetail() {
        return detail;
    }

    public List<Participant_> getParticipants() {
        return participants;
    }

    public List<Score_> getScores() {
        return scores;
    }

    public void setDetail(Detail_ detail) {
        this.detail = detail;
    }

    public void setParticipants(List<Participant_> participants) {
        this.participants = participants;
    }

    public void setScores(List<Score_> scores) {
        this.scores = scores;
    }
}
