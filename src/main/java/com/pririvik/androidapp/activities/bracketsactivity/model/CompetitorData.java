/*
 * Pairs a competitor's display name with a score, both kept as strings so any score text can be
 * shown exactly as given.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model;

import java.io.Serializable;

public class CompetitorData implements Serializable {
    public String name;
    /**
     * A string rather than a number, so ordering or summing scores needs parsing by the caller.
     */
    public String score;

    public CompetitorData(String name, String score) {
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
