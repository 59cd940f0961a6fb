package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One side's result in a recent match. "id" is the participant (or pair) id that the
 * participants list carries; scoreList holds the points of each game.
 */
public class Score implements Serializable, Comparable<Score> {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("gamesWon")
    @Expose
    private String gamesWon;
    @SerializedName("scoreList")
    @Expose
    private List<Integer> scoreList = null;
    @SerializedName("irm")
    @Expose
    private String irm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getGamesWon() {
        return gamesWon;
    }

    public void setGamesWon(String gamesWon) {
        this.gamesWon = gamesWon;
    }

    public List<Integer> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }

    public String getIrm() {
        return irm;
    }

    public void setIrm(String irm) {
        this.irm = irm;
    }

    /**
     * Rows are shown in their "order"; a missing order sorts last.
     */
    @Override
    public int compareTo(Score o) {
        if (order == null) {
            return o.getOrder() == null ? 0 : 1;
        }
        if (o.getOrder() == null) {
            return -1;
        }
        return order.compareTo(o.getOrder());
    }
}
