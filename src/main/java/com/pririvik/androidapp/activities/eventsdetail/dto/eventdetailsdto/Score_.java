/*
 * Holds one score entry decoded by Gson and defines a natural order for sorting a list of them.
 * Two fields take keys other than their own names: linkId is read from id, and finalPoints from
 * gamesWon. compareTo orders entries by their numeric order value, so Collections.sort or a sorted
 * collection can arrange them by that field.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score_ implements Comparable<Score_> {

    /**
     * Filled from the JSON key id, not linkId. A payload that uses linkId as its key would leave
     * this field null here.
     */
    @SerializedName("id")

    @Expose

    private String linkId;

    /**
     * Filled from gamesWon, so finalPoints holds the games-won value as text.
     */
    @SerializedName("gamesWon")
    @Expose
    private String finalPoints;
    /**
     * An Integer, not an int, so a missing order key leaves null instead of 0. compareTo depends
     * on that null.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("irm")
    @Expose
    private String irm;
    @SerializedName("scoreList")
    @Expose
    private List<Integer> scoreList = null;

    public String getFinalPoints() {
        return finalPoints;
    }

    public String getIrm() {
        return irm;
    }

    public String getLinkId() {
        return linkId;
    }

    public Integer getOrder() {
        return order;
    }

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public String getType() {
        return type;
    }

    public void setFinalPoints(String finalPoints) {
        this.finalPoints = finalPoints;
    }

    public void setIrm(String irm) {
        this.irm = irm;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compares by order, so orders 3 and 1 give a positive result and 1 sorts first. When either
     * side's order is null, it returns 0 and treats the pair as equal. The argument itself must
     * not be null, or calling getOrder on it throws NullPointerException.
     */
    @Override
    public int compareTo(Score_ score) {

        if(score.getOrder()!=null&&getOrder()!=null)
            return getOrder().compareTo(score.getOrder());

        return 0;
    }
}
