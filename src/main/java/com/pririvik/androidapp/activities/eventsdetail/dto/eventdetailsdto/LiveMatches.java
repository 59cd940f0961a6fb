/*
 * Holds singles and doubles match lists with the same element types as CompletedMatches, so one
 * list-handling routine can serve both.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveMatches {
    @Expose
    @SerializedName("singles")
    private List<Single> singles = null;
    /**
     * Null, not empty, when the doubles key is absent.
     */
    @Expose
    @SerializedName("doubles")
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
