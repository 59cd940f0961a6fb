/*
 * Holds one score record as Gson reads it and lets records be sorted by their integer order. Every
 * other value, including gamesWon and each entry of scoreList, stays a string, so any arithmetic
 * on them needs parsing by the caller.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score implements Comparable<Score>
{
    @SerializedName("gamesWon")
    @Expose
    private String gamesWon;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("irm")
    @Expose
    private String irm;
    @SerializedName("order")
    @Expose
    private Integer order;
    /**
     * Remains null when "scoreList" is missing from the JSON, so getScoreList can return null
     * rather than an empty list.
     */
    @SerializedName("scoreList")
    @Expose
    private List<String> scoreList = null;
    @SerializedName("type")
    @Expose
    private String type;

    public String getGamesWon() {
        return gamesWon;
    }

    public String getId() {
        return id;
    }

    public String getIrm() {
        return irm;
    }

    public Integer getOrder() {
        return order;
    }

    public List<String> getScoreList() {
        return scoreList;
    }

    public String getType() {
        return type;
    }

    public void setGamesWon(String gamesWon) {
        this.gamesWon = gamesWon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIrm(String irm) {
        this.irm = irm;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sorts ascending by order: orders 2 and 5 give a negative result, 5 and 2 a positive one, 3
     * and 3 zero; when either order is null the pair counts as equal.
     */
    @Override
    public int compareTo(Score o) {
        // Both orders are compared only when both are set, because Integer.compareTo
        // dereferences its argument.
        if (getOrder() != null && o.getOrder() != null)
            return this.getOrder().compareTo(o.getOrder());
        else
            return 0;
    }
}
