/*
 * Holds a score entry that Gson fills for MatchDetail_____: a link id, final points as a String
 * and a list of integer scores. Any field whose key is absent is left null.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score_____ {

    @SerializedName("linkId")

    @Expose

    private String linkId;

    @SerializedName("finalPoints")
    @Expose
    private String finalPoints;
    /**
     * Not initialised to an empty list, so a missing scoreList key leaves null for callers to
     * guard against.
     */
    @SerializedName("scoreList")
    @Expose
    private List<Integer> scoreList = null;

    public String getFinalPoints() {
        return finalPoints;
    }

    public String getLinkId() {
        return linkId;
    }

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public void setFinalPoints(String finalPoints) {
        this.finalPoints = finalPoints;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }
}
