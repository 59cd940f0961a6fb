/*
 * Holds a score record as Gson reads it: an id, an order, irm, a type, games won and a list of
 * integers. Score records sort by their order string through compareTo, and every other field is
 * stored and returned unchanged.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score implements Comparable<Score>{

    /**
     * The JSON key id goes to linkId and gamesWon goes to finalPoints, so these two field names
     * differ from the payload keys.
     */
    @SerializedName("id")
    @Expose
    private String linkId;
    @SerializedName("order")
    @Expose
    private String order;
    /**
     * irm is kept as the raw string sent.
     */
    @SerializedName("irm")
    @Expose
    private String irm;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("gamesWon")
    @Expose
    private String finalPoints;
    /**
     * The list starts null and stays null when scoreList is absent from the JSON, so callers check
     * it before iterating.
     */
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

    public String getOrder() {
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

    public void setOrder(String order) {
        this.order = order;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Orders compare as strings, so "10" sorts before "2". A null order sorts before any non-null
     * order, and two null orders compare equal.
     */
    @Override
    public int compareTo(Score o) {
        // Nulls are checked first, because calling compareTo on a null order, or passing null to
        // String.compareTo, throws NullPointerException.
        if (getOrder() == null || o.getOrder() == null){
            if (getOrder() == null && o.getOrder() == null) {
                return 0;
            }
            // Example: when this order is null and the other is "3", the result is -1; when this
            // is "3" and the other is null, the result is 1.
            return getOrder() == null ? -1 : 1;
        }
        return getOrder().compareTo(o.getOrder());
    }
}
