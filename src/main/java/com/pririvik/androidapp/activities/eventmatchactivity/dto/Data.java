/*
 * Holds the data part of a match details response as read by Gson: a Detail block plus lists of
 * participants, scores, previous matches and head-to-head entries. Participant and Score have no
 * import, so they resolve to the types of this package, not the brackets ones.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("detail")
    @Expose
    private Detail detail;
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = null;
    @SerializedName("scores")
    @Expose
    private List<Score> scores = null;

    /**
     * Each list stays null when its key is absent, so check before use.
     */
    @SerializedName("previousMatches")
    @Expose
    private List<PreviousMatch> previousMatches = null;

    @SerializedName("headToHead")
    @Expose
    private List<HeadToHead> headToHead = null;
    /**
     * No SerializedName or Expose here; default Gson still fills it from a finalPoints key, but a
     * Gson built with excludeFieldsWithoutExposeAnnotation skips it, leaving it null.
     */
    public String finalPoints;

    public Detail getDetail() {
        return detail;
    }

    public String getFinalPoints() {
        return finalPoints;
    }

    public List<HeadToHead> getHeadToHead() {
        return headToHead;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public List<PreviousMatch> getPreviousMatches() {
        return previousMatches;
    }

    public List<Score> getScores() {
        return scores;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setFinalPoints(String finalPoints) {
        this.finalPoints = finalPoints;
    }

    public void setHeadToHead(List<HeadToHead> headToHead) {
        this.headToHead = headToHead;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public void setPreviousMatches(List<PreviousMatch> previousMatches) {
        this.previousMatches = previousMatches;
    }

    public void setScores(List<Score> scores) {
        this.scores = scores;
    }

}
