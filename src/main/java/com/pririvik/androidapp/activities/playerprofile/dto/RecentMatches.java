package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Recent matches of the profile, grouped by event: singles and doubles lists. Either stays null
 * when its key is absent.
 */
public class RecentMatches implements Serializable {

    @SerializedName("singles")
    @Expose
    private List<Single> singles = null;
    @SerializedName("doubles")
    @Expose
    private List<Double> doubles = null;

    public List<Single> getSingles() {
        return singles;
    }

    public void setSingles(List<Single> singles) {
        this.singles = singles;
    }

    public List<Double> getDoubles() {
        return doubles;
    }

    public void setDoubles(List<Double> doubles) {
        this.doubles = doubles;
    }
}
