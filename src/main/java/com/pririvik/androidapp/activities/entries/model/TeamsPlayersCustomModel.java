/*
 * Holds a success flag, a header label, and qualifying and main draw lists of TeamsPlayersDatum,
 * mirroring the other two custom models for that element type. Getters and setters pass values
 * straight through public fields, and dataAvailableOnBothDraws is never derived here from whether
 * both lists have entries.
 */
package com.pririvik.androidapp.activities.entries.model;

import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsPlayersDatum;

import java.util.ArrayList;

public class TeamsPlayersCustomModel {
    /**
     * Defaults to false until setSuccess is called.
     */
    public boolean success;
    public String headerLabel;
    /**
     * Either list may be null or empty, since nothing here creates an empty default. A caller
     * reading one should check it first.
     */
    public ArrayList<TeamsPlayersDatum> qualifyingDrawDataList;
    public ArrayList<TeamsPlayersDatum> mainDrawDataList;
    public boolean dataAvailableOnBothDraws;

    public String getHeaderLabel() {
        return headerLabel;
    }

    public ArrayList<TeamsPlayersDatum> getMainDrawDataList() {
        return mainDrawDataList;
    }

    public ArrayList<TeamsPlayersDatum> getQualifyingDrawDataList() {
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

    public void setMainDrawDataList(ArrayList<TeamsPlayersDatum> mainDrawDataList) {
        this.mainDrawDataList = mainDrawDataList;
    }

    public void setQualifyingDrawDataList(ArrayList<TeamsPlayersDatum> qualifyingDrawDataList) {
        this.qualifyingDrawDataList = qualifyingDrawDataList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
