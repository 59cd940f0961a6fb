package com.pririvik.androidapp.activities.eventsdetail.models;

import java.io.Serializable;

/**
 * One live match of a loaded schedule: its match id and the positions of the two score entries
 * that live updates patch.
 */
public class LiveGamesModel implements Serializable {

    public String matchId;
    public int indexOfFirstPlayerScore;
    public int indexOfSecondPlayerScore;

    public int getIndexOfFirstPlayerScore() {
        return indexOfFirstPlayerScore;
    }

    public int getIndexOfSecondPlayerScore() {
        return indexOfSecondPlayerScore;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setIndexOfFirstPlayerScore(int indexOfFirstPlayerScore) {
        this.indexOfFirstPlayerScore = indexOfFirstPlayerScore;
    }

    public void setIndexOfSecondPlayerScore(int indexOfSecondPlayerScore) {
        this.indexOfSecondPlayerScore = indexOfSecondPlayerScore;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
