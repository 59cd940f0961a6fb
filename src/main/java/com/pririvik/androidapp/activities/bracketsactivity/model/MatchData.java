/*
 * Describes one bracket match as two competitors plus layout sizes for drawing it. The constructor
 * sets only the competitors, so topMargin, bottomMargin and height start at 0 until a caller sets
 * them. Code that positions match views must fill these first.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model;

import java.io.Serializable;

public class MatchData implements Serializable {

    public CompetitorData competitorOne;
    public CompetitorData competitorTwo;
    /**
     * No range is checked, so negative or zero values pass through unchanged.
     */
    public int topMargin;
    public int bottomMargin;
    public int height;

    /**
     * Either competitor may be null; the constructor does not check.
     */
    public MatchData(CompetitorData competitorOne, CompetitorData competitorTwo) {
        this.competitorOne = competitorOne;
        this.competitorTwo = competitorTwo;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public CompetitorData getCompetitorOne() {
        return competitorOne;
    }

    public CompetitorData getCompetitorTwo() {
        return competitorTwo;
    }

    public int getHeight() {
        return height;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setCompetitorOne(CompetitorData competitorOne) {
        this.competitorOne = competitorOne;
    }

    public void setCompetitorTwo(CompetitorData competitorTwo) {
        this.competitorTwo = competitorTwo;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
