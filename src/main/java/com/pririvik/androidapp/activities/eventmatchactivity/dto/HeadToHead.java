/*
 * Carries one set of head-to-head point statistics that Gson fills from JSON, where each field
 * takes the key in its @SerializedName annotation, not its Java name. The counts are boxed
 * Integers, so a key missing from the JSON leaves the field null rather than 0, and a caller that
 * unboxes one must check for null first. The getters and setters only read and write fields;
 * nothing is computed or checked.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeadToHead {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key is totalPoints while the field and its accessors say totalPoint; only the
     * annotation string decides the mapping.
     */
    @SerializedName("totalPoints")
    @Expose
    private Integer totalPoint;
    @SerializedName("wonOnOwnServe")
    @Expose
    private Integer wonServe;
    /**
     * lostOnOwnServe and wonOnOwnServe are separate keys, and nothing here checks that they add up
     * to totalPoints.
     */
    @SerializedName("lostOnOwnServe")
    @Expose
    private Integer lostServe;
    @SerializedName("wonOnOpponentServe")
    @Expose
    private Integer wonOpponentServe;
    @SerializedName("lostOnOpponentServe")
    @Expose
    private Integer lostOpponentServe;
    /**
     * Filled from longestPointStreak, so getLongestStrike returns that value.
     */
    @SerializedName("longestPointStreak")
    @Expose
    private Integer longestStrike;
    @SerializedName("biggestLead")
    @Expose
    private Integer biggestLead;
    /**
     * Filled from greatestDeficitOvercome.
     */
    @SerializedName("greatestDeficitOvercome")
    @Expose
    private Integer deficitOverCome;
    /**
     * Kept as text, unlike the Integer counts above.
     */
    @SerializedName("game")
    @Expose
    private String game;

    public Integer getBiggestLead() {
        return biggestLead;
    }

    public Integer getDeficitOverCome() {
        return deficitOverCome;
    }

    public String getGame() {
        return game;
    }

    public String getId() {
        return id;
    }

    public Integer getLongestStrike() {
        return longestStrike;
    }

    public Integer getLostOpponentServe() {
        return lostOpponentServe;
    }

    public Integer getLostServe() {
        return lostServe;
    }

    public Integer getTotalPoint() {
        return totalPoint;
    }

    public Integer getWonOpponentServe() {
        return wonOpponentServe;
    }

    public Integer getWonServe() {
        return wonServe;
    }

    public void setBiggestLead(Integer biggestLead) {
        this.biggestLead = biggestLead;
    }

    public void setDeficitOverCome(Integer deficitOverCome) {
        this.deficitOverCome = deficitOverCome;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLongestStrike(Integer longestStrike) {
        this.longestStrike = longestStrike;
    }

    public void setLostOpponentServe(Integer lostOpponentServe) {
        this.lostOpponentServe = lostOpponentServe;
    }

    public void setLostServe(Integer lostServe) {
        this.lostServe = lostServe;
    }

    public void setTotalPoint(Integer totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setWonOpponentServe(Integer wonOpponentServe) {
        this.wonOpponentServe = wonOpponentServe;
    }

    public void setWonServe(Integer wonServe) {
        this.wonServe = wonServe;
    }
}
