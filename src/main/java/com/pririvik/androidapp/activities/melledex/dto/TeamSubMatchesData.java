/*
 * Groups one team match, read as a Match from the teamMatch key, with a group name and the list of
 * IndividualMatch objects under individualMatches; Gson fills all three and leaves each null when
 * its key is missing.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamSubMatchesData {

    @SerializedName("teamMatch")
    @Expose
    private Match teamMatch;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("individualMatches")
    @Expose
    private List<IndividualMatch> individualMatches = null;

    public String getGroupName() {
        return groupName;
    }

    public List<IndividualMatch> getIndividualMatches() {
        return individualMatches;
    }

    public Match getTeamMatch() {
        return teamMatch;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIndividualMatches(List<IndividualMatch> individualMatches) {
        this.individualMatches = individualMatches;
    }

    public void setTeamMatch(Match teamMatch) {
        this.teamMatch = teamMatch;
    }
}
