/*
 * Holds one round of a sub-event as Gson reads it: the matches under "matchData", an integer
 * order, a round code and a display title. Gson fills the fields by their serialized names, and
 * the match list is exposed through getData and setData rather than a name matching its JSON key.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BracketSubEventData {

    /**
     * Stays null when the JSON has no "matchData" key, so getData can return null and callers
     * should check before iterating.
     */
    @SerializedName("matchData")
    @Expose
    private List<BracketMatchData> matchData = null;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("round")
    @Expose
    private String round;
    @SerializedName("roundTitle")
    @Expose
    private String roundTitle;

    public List<BracketMatchData> getData() {
        return matchData;
    }

    public Integer getOrder() {
        return order;
    }

    public String getRound() {
        return round;
    }

    public String getRoundTitle() {
        return roundTitle;
    }

    public void setData(List<BracketMatchData> data) {
        this.matchData = data;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setRoundTitle(String roundTitle) {
        this.roundTitle = roundTitle;
    }
}
