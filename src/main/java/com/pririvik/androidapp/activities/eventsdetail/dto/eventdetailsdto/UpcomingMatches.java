/*
 * Holds the upcoming matches split into two lists read by Gson from the singles and doubles keys.
 * Each list stays null when its key is absent from the JSON.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingMatches {

    @SerializedName("singles")

    @Expose

    private List<Single> singles = null;

    /**
     * Gson reads the JSON array under doubles into a List whose element type is the Double named
     * here.
     */
    @SerializedName("doubles")
    @Expose
    private List<Double> doubles = null;

    public List<Double> getDoubles() {
        return doubles;
    }

    public List<Single> getSingles() {
        return singles;
    }

    public void setDoubles(List<Double> doubles) {
        this.doubles = doubles;
    }

    public void setSingles(List<Single> singles) {
        this.singles = singles;
    }
}
