package com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Score implements Comparable<Score> {

    @SerializedName("teamId")
    @Expose
    private String teamId;
    @SerializedName("gameWon")
    @Expose
    private String gameWon;
    @SerializedName("order")
    @Expose
    private String order;

    public String getGameWon() {
        return gameWon;
    }

    public String getOrder() {
        return order;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setGameWon(String gameWon) {
        this.gameWon = gameWon;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Orders by the order string as text, so "10" sorts before "9". A null order sorts after
     * any non-null order, and two null orders are treated as equal.
     */
    @Override
    public int compareTo(Score o) {
        if (this.getOrder() == null)
            return o.getOrder() == null ? 0 : 1;
        if (o.getOrder() == null)
            return -1;
        return this.getOrder().compareTo(o.getOrder());
    }
}
