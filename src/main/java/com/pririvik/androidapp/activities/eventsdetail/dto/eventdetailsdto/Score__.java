/*
 * Holds one score entry from JSON as Gson maps it: a link id, a final points value kept as text,
 * and a list of integer scores. Any key that is absent stays null.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score__ {

    @SerializedName("linkId")

    @Expose

    private String linkId;

    @SerializedName("finalPoints")
    @Expose
    private String finalPoints;
    /**
     * Null, not empty, when the JSON lacks scoreList, so check for null before reading entries.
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
