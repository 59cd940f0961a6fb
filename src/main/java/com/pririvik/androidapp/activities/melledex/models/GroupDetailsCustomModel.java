/*
 * Mutable result holder for a group details view. It holds a success flag, a header title and the
 * list of GroupData rows to show. success starts false and the list starts null until set, and
 * setGroupsList keeps the caller's list without copying it.
 */
package com.pririvik.androidapp.activities.melledex.models;

import java.util.ArrayList;

public class GroupDetailsCustomModel {
    public boolean success;
    public String headerTitle;
    public ArrayList<GroupData> groupsList;

    public ArrayList<GroupData> getGroupsList() {
        return groupsList;
    }

    public void setGroupsList(ArrayList<GroupData> groupsList) {
        this.groupsList = groupsList;
    }
    public GroupDetailsCustomModel() {
    }
    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

}
