/*
 * Holds one score entry as Gson fills it from JSON: an id, an irm string, an order string, a list
 * of integer scores, a games-won string and a serving flag. finalPoints has no Gson annotations,
 * so a Gson set to use only @Expose fields skips it, and being public it can be set directly.
 * compareTo orders entries by their order string.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score implements Comparable<Score> {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("irm")
    @Expose
    private String irm;
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("scoreList")
    @Expose
    private List<Integer> scoreList = null;
    @SerializedName("gamesWon")
    @Expose
    private String gamesWon;
    /**
     * Filled from isServing; primitive, so it reads false when the key is absent.
     */
    @SerializedName("isServing")
    @Expose
    private boolean serving;
    public String finalPoints;

    public String getFinalPoints() {
        return finalPoints;
    }

    public String getGamesWon() {
        return gamesWon;
    }

    public String getIRM() {
        return irm;
    }

    public String getId() {
        return id;
    }

    public String getOrder() {
        return order;
    }

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public boolean isServing() {
        return serving;
    }

    public void setFinalPoints(String finalPoints) {
        this.finalPoints = finalPoints;
    }

    public void setGamesWon(String gamesWon) {
        this.gamesWon = gamesWon;
    }

    public void setIRM(String irm) {
        this.irm = irm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    public void setServing(boolean serving) {
        this.serving = serving;
    }

    /**
     * Orders by order only when both scores have one; otherwise the two count as equal.
     */
    @Override
    public int compareTo(Score o) {
        if(getOrder() != null && o.getOrder() != null){
            // Both are Strings, so the comparison is by character: "10" sorts before "9" because
            // '1' is less than '9'.
            return this.getOrder().compareTo(o.getOrder());
        }else{
            return 0;
        }
    }
}
