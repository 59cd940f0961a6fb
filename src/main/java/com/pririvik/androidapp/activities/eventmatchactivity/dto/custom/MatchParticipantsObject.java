/*
 * Holds two players side by side as plain strings, each with an ID, a name, a rank and a team ID,
 * with no JSON annotations and no logic. The fields are public, so they can be read or assigned
 * directly as well as through the getters and setters, which do nothing else; with no constructor,
 * every field starts null.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto.custom;

public class MatchParticipantsObject {
    /**
     * Rank is a String, so any ordering by rank must parse it first.
     */
    public String firstPlayerID, firstPlayerName, firstPlayerRank;
    public String secondPlayerID, secondPlayerName, secondPlayerRank;
    /**
     * Team IDs sit apart from the player IDs; nothing here links a player to its team or checks
     * them.
     */
    public String firstPlayerTeamID, secondPlayerTeamID;

    public String getFirstPlayerID() {
        return firstPlayerID;
    }

    public String getFirstPlayerName() {
        return firstPlayerName;
    }

    public String getFirstPlayerRank() {
        return firstPlayerRank;
    }

    public String getFirstPlayerTeamID() {
        return firstPlayerTeamID;
    }

    public String getSecondPlayerID() {
        return secondPlayerID;
    }

    public String getSecondPlayerName() {
        return secondPlayerName;
    }

    public String getSecondPlayerRank() {
        return secondPlayerRank;
    }

    public String getSecondPlayerTeamID() {
        return secondPlayerTeamID;
    }

    public void setFirstPlayerID(String firstPlayerID) {
        this.firstPlayerID = firstPlayerID;
    }

    public void setFirstPlayerName(String firstPlayerName) {
        this.firstPlayerName = firstPlayerName;
    }

    public void setFirstPlayerRank(String firstPlayerRank) {
        this.firstPlayerRank = firstPlayerRank;
    }

    public void setFirstPlayerTeamID(String firstPlayerTeamID) {
        this.firstPlayerTeamID = firstPlayerTeamID;
    }

    public void setSecondPlayerID(String secondPlayerID) {
        this.secondPlayerID = secondPlayerID;
    }

    public void setSecondPlayerName(String secondPlayerName) {
        this.secondPlayerName = secondPlayerName;
    }

    public void setSecondPlayerRank(String secondPlayerRank) {
        this.secondPlayerRank = secondPlayerRank;
    }

    public void setSecondPlayerTeamID(String secondPlayerTeamID) {
        this.secondPlayerTeamID = secondPlayerTeamID;
    }
}
