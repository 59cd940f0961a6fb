/*
 * Holds a score decoded by Gson for MatchDetail___, with a link id, final points as a String and a
 * list of integer scores. Each field is null when its key is missing.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score___ {

    @SerializedName("linkId")

    @Expose

    private String linkId;

    @SerializedName("finalPoints")
    @Expose
    private String finalPoints;
    /**
     * Stays null without a scoreList key. The getter returns the live list, so changes made
     * through it change this object.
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
