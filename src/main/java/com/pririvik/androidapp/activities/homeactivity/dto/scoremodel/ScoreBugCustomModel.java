/*
 * Plain holder for a two-sided score display. For each of two teams it keeps up to two players'
 * names, country codes and ranks, plus the team's games won. It has no Gson annotations and no
 * logic, and every value is a String reached through the public fields or the matching accessors.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.scoremodel;

public class ScoreBugCustomModel {

    /**
     * Names give team position, then player position, so firstTeam_secondPlayerName is the second
     * player of the first team. Any field that is never assigned stays null, since nothing here
     * sets defaults.
     */
    public String firstTeam_firstPlayerName;
    public String firstTeam_secondPlayerName;
    /**
     * The second team uses the same pattern, so swapping sides means swapping every firstTeam_
     * field with its secondTeam_ counterpart.
     */
    public String secondTeam_firstPlayerName;
    public String secondTeam_secondPlayerName;

    /**
     * Country codes are stored as given; nothing here checks their length or case.
     */
    public String firstTeam_firstPlayerCountryCode;
    public String firstTeam_secondPlayerCountryCode;
    public String secondTeam_firstPlayerCountryCode;
    public String secondTeam_secondPlayerCountryCode;

    /**
     * Kept as a String, the same type as Score.gameWon, so this class does no number conversion;
     * values must be parsed before they are compared numerically.
     */
    public String firstTeamGamesWon;
    public String secondTeamGamesWon;

    /**
     * Ranks are strings too, so sorting them as text puts "10" before "9".
     */
    public String firstTeam_firstPlayerRank;
    public String firstTeam_secondPlayerRank;
    public String secondTeam_firstPlayerRank;
    public String secondTeam_secondPlayerRank;

    /**
     * Each getter returns its public field unchanged, so reading the field directly gives the same
     * value.
     */
    public String getFirstTeamGamesWon() {
        return firstTeamGamesWon;
    }

    public String getFirstTeam_firstPlayerCountryCode() {
        return firstTeam_firstPlayerCountryCode;
    }

    public String getFirstTeam_firstPlayerName() {
        return firstTeam_firstPlayerName;
    }

    public String getFirstTeam_firstPlayerRank() {
        return firstTeam_firstPlayerRank;
    }

    public String getFirstTeam_secondPlayerCountryCode() {
        return firstTeam_secondPlayerCountryCode;
    }

    public String getFirstTeam_secondPlayerName() {
        return firstTeam_secondPlayerName;
    }

    public String getFirstTeam_secondPlayerRank() {
        return firstTeam_secondPlayerRank;
    }

    public String getSecondTeamGamesWon() {
        return secondTeamGamesWon;
    }

    public String getSecondTeam_firstPlayerCountryCode() {
        return secondTeam_firstPlayerCountryCode;
    }

    public String getSecondTeam_firstPlayerName() {
        return secondTeam_firstPlayerName;
    }

    public String getSecondTeam_firstPlayerRank() {
        return secondTeam_firstPlayerRank;
    }

    public String getSecondTeam_secondPlayerCountryCode() {
        return secondTeam_secondPlayerCountryCode;
    }

    public String getSecondTeam_secondPlayerName() {
        return secondTeam_secondPlayerName;
    }

    public String getSecondTeam_secondPlayerRank() {
        return secondTeam_secondPlayerRank;
    }

    /**
     * Each setter only assigns; it accepts null and does no trimming or validation.
     */
    public void setFirstTeamGamesWon(String firstTeamGamesWon) {
        this.firstTeamGamesWon = firstTeamGamesWon;
    }

    public void setFirstTeam_firstPlayerCountryCode(String firstTeam_firstPlayerCountryCode) {
        this.firstTeam_firstPlayerCountryCode = firstTeam_firstPlayerCountryCode;
    }

    public void setFirstTeam_firstPlayerName(String firstTeam_firstPlayerName) {
        this.firstTeam_firstPlayerName = firstTeam_firstPlayerName;
    }

    public void setFirstTeam_firstPlayerRank(String firstTeam_firstPlayerRank) {
        this.firstTeam_firstPlayerRank = firstTeam_firstPlayerRank;
    }

    public void setFirstTeam_secondPlayerCountryCode(String firstTeam_secondPlayerCountryCode) {
        this.firstTeam_secondPlayerCountryCode = firstTeam_secondPlayerCountryCode;
    }

    public void setFirstTeam_secondPlayerName(String firstTeam_secondPlayerName) {
        this.firstTeam_secondPlayerName = firstTeam_secondPlayerName;
    }

    public void setFirstTeam_secondPlayerRank(String firstTeam_secondPlayerRank) {
        this.firstTeam_secondPlayerRank = firstTeam_secondPlayerRank;
    }

    public void setSecondTeamGamesWon(String secondTeamGamesWon) {
        this.secondTeamGamesWon = secondTeamGamesWon;
    }

    public void setSecondTeam_firstPlayerCountryCode(String secondTeam_firstPlayerCountryCode) {
        this.secondTeam_firstPlayerCountryCode = secondTeam_firstPlayerCountryCode;
    }

    public void setSecondTeam_firstPlayerName(String secondTeam_firstPlayerName) {
        this.secondTeam_firstPlayerName = secondTeam_firstPlayerName;
    }

    public void setSecondTeam_firstPlayerRank(String secondTeam_firstPlayerRank) {
        this.secondTeam_firstPlayerRank = secondTeam_firstPlayerRank;
    }

    public void setSecondTeam_secondPlayerCountryCode(String secondTeam_secondPlayerCountryCode) {
        this.secondTeam_secondPlayerCountryCode = secondTeam_secondPlayerCountryCode;
    }

    public void setSecondTeam_secondPlayerName(String secondTeam_secondPlayerName) {
        this.secondTeam_secondPlayerName = secondTeam_secondPlayerName;
    }

    public void setSecondTeam_secondPlayerRank(String secondTeam_secondPlayerRank) {
        this.secondTeam_secondPlayerRank = secondTeam_secondPlayerRank;
    }
}
