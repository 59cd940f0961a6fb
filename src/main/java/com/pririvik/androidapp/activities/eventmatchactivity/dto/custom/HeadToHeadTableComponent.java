/*
 * Holds one row of a head-to-head comparison: a label and one score string for each of two teams,
 * read and written through plain accessors with no checks.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto.custom;

public class HeadToHeadTableComponent {
    public String label;

    public String getFirstTeamScore() {
        return firstTeamScore;
    }

    public String getLabel() {
        return label;
    }

    public String getSecondTeamScore() {
        return secondTeamScore;
    }

    public void setFirstTeamScore(String firstTeamScore) {
        this.firstTeamScore = firstTeamScore;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSecondTeamScore(String secondTeamScore) {
        this.secondTeamScore = secondTeamScore;
    }

    /**
     * These two fields are still instance fields even though they are declared after the
     * accessors, and they stay null until assigned.
     */
    public String firstTeamScore,secondTeamScore;

}
