/*
 * Mutable result holder that pairs a success flag with a list of SubEventsData entries. Both start
 * unset, false and null. The setter stores the given list reference itself, so later changes the
 * caller makes remain visible through the getter.
 */
package com.pririvik.androidapp.activities.melledex.models;

import com.pririvik.androidapp.activities.melledex.dto.SubEventsData;

import java.util.ArrayList;

public class GroupStandingSubeventsCustomModel {
    public boolean success;
    public ArrayList<SubEventsData> subEventsDataList;

    public GroupStandingSubeventsCustomModel() {
    }

    public ArrayList<SubEventsData> getSubEventsDataList() {
        return subEventsDataList;
    }

    public void setSubEventsDataList(ArrayList<SubEventsData> subEventsDataList) {
        this.subEventsDataList = subEventsDataList;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
