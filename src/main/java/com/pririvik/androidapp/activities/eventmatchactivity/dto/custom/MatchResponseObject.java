/*
 * Bundles a list of MatchesCustomModel items with two team IDs, live state, a live video URL and
 * position, a success flag with a message, and int positions named for the team scores, the
 * head-to-head header and the first match-stats item. Every field is public and set one by one,
 * through its setter or directly; no constructor or check ties the values together.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto.custom;

import java.util.ArrayList;

public class MatchResponseObject {
    public ArrayList<MatchesCustomModel> matchDataList;
    /**
     * Primitive ints, so an index never set reads 0, the same as a real index of 0.
     */
    public int headToHeadHeaderIndexForAppSync, scoreIndexForTeam1, scoreIndexForTeam2, matchStatsFirstItemIndexForAppSync;
    /**
     * Both default to false, so until set the object reports no success and no live game.
     */
    public boolean gameLive, success;
    /**
     * All four strings start null until set.
     */
    public String firstTeamID, liveVideoURL, message, secondTeamID;
    public int videoPosition;

    public String getFirstTeamID() {
        return firstTeamID;
    }

    public int getHeadToHeadHeaderIndexForAppSync() {
        return headToHeadHeaderIndexForAppSync;
    }

    public String getLiveVideoURL() {
        return liveVideoURL;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up here.
     */
    public ArrayList<MatchesCustomModel> getMatchDataList() {
        return matchDataList;
    }

    public int getMatchStatsFirstItemIndexForAppSync() {
        return matchStatsFirstItemIndexForAppSync;
    }

    public String getMessage() {
        return message;
    }

    public int getScoreIndexForTeam1() {
        return scoreIndexForTeam1;
    }

    public int getScoreIndexForTeam2() {
        return scoreIndexForTeam2;
    }

    public String getSecondTeamID() {
        return secondTeamID;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public boolean isGameLive() {
        return gameLive;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setFirstTeamID(String firstTeamID) {
        this.firstTeamID = firstTeamID;
    }

    public void setGameLive(boolean gameLive) {
        this.gameLive = gameLive;
    }

    public void setHeadToHeadHeaderIndexForAppSync(int headToHeadHeaderIndexForAppSync) {
        this.headToHeadHeaderIndexForAppSync = headToHeadHeaderIndexForAppSync;
    }

    public void setLiveVideoURL(String liveVideoURL) {
        this.liveVideoURL = liveVideoURL;
    }

    /**
     * Stores the given list by reference; later changes to it are seen through this object.
     */
    public void setMatchDataList(ArrayList<MatchesCustomModel> matchDataList) {
        this.matchDataList = matchDataList;
    }

    public void setMatchStatsFirstItemIndexForAppSync(int matchStatsFirstItemIndexForAppSync) {
        this.matchStatsFirstItemIndexForAppSync = matchStatsFirstItemIndexForAppSync;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScoreIndexForTeam1(int scoreIndexForTeam1) {
        this.scoreIndexForTeam1 = scoreIndexForTeam1;
    }

    public void setScoreIndexForTeam2(int scoreIndexForTeam2) {
        this.scoreIndexForTeam2 = scoreIndexForTeam2;
    }

    public void setSecondTeamID(String secondTeamID) {
        this.secondTeamID = secondTeamID;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }
}
