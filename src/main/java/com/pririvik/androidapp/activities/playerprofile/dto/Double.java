/*
 * Groups a match title with the list of MatchDetail_ entries parsed for it.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Inside this package the simple name Double resolves to this class rather than java.lang.Double,
 * so code here that needs the boxed number must write java.lang.Double.
 */
public class Double implements Serializable{

    @SerializedName("matchTitle")
    @Expose
    private String matchTitle;
    @SerializedName("matchDetails")
    @Expose
    private List<MatchDetail_> matchDetails = null;

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public List<MatchDetail_> getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(List<MatchDetail_> matchDetails) {
        this.matchDetails = matchDetails;
    }

}
