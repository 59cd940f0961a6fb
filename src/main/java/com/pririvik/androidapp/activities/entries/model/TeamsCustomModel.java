/*
 * Has the same shape as ParticipantsCustomModel, but its two draw lists hold TeamsDatum entries: a
 * success flag, a header label, qualifying and main draw lists, and a flag for data on both draws.
 * All fields are public and the accessors only read or assign them, so no check ties the flag or
 * success value to the list contents.
 */
package com.pririvik.androidapp.activities.entries.model;

import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsDatum;

import java.util.ArrayList;

public class TeamsCustomModel {
    public boolean success;
    public String headerLabel;
    /**
     * Null until assigned. The setter stores the caller's list itself, so later edits to it are
     * seen here.
     */
    public ArrayList<TeamsDatum> qualifyingDrawDataList;
    public ArrayList<TeamsDatum> mainDrawDataList;
    public boolean dataAvailableOnBothDraws;

    public String getHeaderLabel() {
        return headerLabel;
    }

    public ArrayList<TeamsDatum> getMainDrawDataList() {
        return mainDrawDataList;
    }

    public ArrayList<TeamsDatum> getQualifyingDrawDataList() {
        return qualifyingDrawDataList;
    }

    public boolean isDataAvailableOnBothDraws() {
        return dataAvailableOnBothDraws;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDataAvailableOnBothDraws(boolean dataAvailableOnBothDraws) {
        this.dataAvailableOnBothDraws = dataAvailableOnBothDraws;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public void setMainDrawDataList(ArrayList<TeamsDatum> mainDrawDataList) {
        this.mainDrawDataList = mainDrawDataList;
    }

    public void setQualifyingDrawDataList(ArrayList<TeamsDatum> qualifyingDrawDataList) {
        this.qualifyingDrawDataList = qualifyingDrawDataList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
