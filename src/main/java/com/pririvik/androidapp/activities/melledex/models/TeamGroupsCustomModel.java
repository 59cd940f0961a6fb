/*
 * Mutable result holder that combines a Teams object, the GroupData rows built for it and a
 * success flag. The class does not derive groupsList from teamGroupsData, so the two stay in step
 * only if the caller sets both. Defaults are null, null and false.
 */
package com.pririvik.androidapp.activities.melledex.models;

import com.pririvik.androidapp.activities.melledex.dto.Teams;

import java.util.ArrayList;

public class TeamGroupsCustomModel {
    public Teams teamGroupsData;
    public ArrayList<GroupData> groupsList;
    public boolean success;

    public ArrayList<GroupData> getGroupsList() {
        return groupsList;
    }

    public void setGroupsList(ArrayList<GroupData> groupsList) {
        this.groupsList = groupsList;
    }

    public Teams getTeamGroupsData() {
        return teamGroupsData;
    }

    public void setTeamGroupsData(Teams teamGroupsData) {
        this.teamGroupsData = teamGroupsData;
    }
    public TeamGroupsCustomModel() {
    }
    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }

}
