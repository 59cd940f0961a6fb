/*
 * Holds a score read by Gson for MatchDetail____: a link id, final points kept as text, and the
 * integer scoreList. Keys absent from the JSON leave their fields null.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score____ {

    @SerializedName("linkId")

    @Expose

    private String linkId;

    @SerializedName("finalPoints")
    @Expose
    private String finalPoints;
    /**
     * Null until filled, so iterating getScoreList without a null check can throw when the
     * response omits it.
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
