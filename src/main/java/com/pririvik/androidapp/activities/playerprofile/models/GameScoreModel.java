package com.pririvik.androidapp.activities.playerprofile.models;

import java.io.Serializable;

/**
 * The points of one game for one side. winner is true when this side took the game. Both fields
 * are public and also have accessors, so callers may write either gameScore.winner or
 * gameScore.isWinner / setWinner(true), gameScore.score or getScore() / setScore(..). Serializable because score rows travel in fragment
 * arguments.
 */
public class GameScoreModel implements Serializable {

    public boolean winner;

    public String score;

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
