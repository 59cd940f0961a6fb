/*
 * Gson mapping of one score entry: an id, a games-won count kept as a string, and a list of score
 * strings.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score_ {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A string, so compare it numerically only after parsing.
     */
    @SerializedName("gamesWon")
    @Expose
    private String gamesWon;
    /**
     * Null when the key is absent; entries are raw strings, so any numeric use needs parsing by
     * the caller.
     */
    @SerializedName("scoreList")
    @Expose
    private List<String> scoreList = null;

    public String getGamesWon() {
        return gamesWon;
    }

    public String getId() {
        return id;
    }

    public List<String> getScoreList() {
        return scoreList;
    }

    public void setGamesWon(String gamesWon) {
        this.gamesWon = gamesWon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }

}
