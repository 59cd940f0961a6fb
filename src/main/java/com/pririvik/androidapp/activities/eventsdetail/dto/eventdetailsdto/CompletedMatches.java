/*
 * Splits completed matches into singles and doubles lists. Gson binds each list to the JSON key of
 * the same name and leaves it null when that key is missing.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompletedMatches {
    @Expose
    @SerializedName("singles")
    private List<Single> singles = null;
    /**
     * Double here is this package's class, not java.lang.Double.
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
