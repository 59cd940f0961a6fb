/*
 * Holds an outcome flag, a message and three lists of EntriesSubEventsCustomList rows in plain
 * public fields, with getters and setters that only read or replace them. Nothing is built or
 * copied here. Each setter stores the caller's list reference, so later changes to that list show
 * through the getter.
 */
package com.pririvik.androidapp.activities.entries.model;

import java.util.ArrayList;

public class EntriesSubEventCustomModel {
    /**
     * Starts false, and only setErrorOccurred or a direct field write changes it.
     */
    public boolean errorOccurred;
    public  String message;
    public ArrayList<EntriesSubEventsCustomList> dataList;
   public ArrayList<EntriesSubEventsCustomList> mainDrawList;
    public ArrayList<EntriesSubEventsCustomList> qualDrawList;

    public ArrayList<EntriesSubEventsCustomList> getDataList() {
        return dataList;
    }

    public ArrayList<EntriesSubEventsCustomList> getMainDrawList() {
        return mainDrawList;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<EntriesSubEventsCustomList> getQualDrawList() {
        return qualDrawList;
    }

    public boolean isErrorOccurred() {
        return errorOccurred;
    }

    public void setDataList(ArrayList<EntriesSubEventsCustomList> dataList) {
        this.dataList = dataList;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    public void setMainDrawList(ArrayList<EntriesSubEventsCustomList> mainDrawList) {
        this.mainDrawList = mainDrawList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQualDrawList(ArrayList<EntriesSubEventsCustomList> qualDrawList) {
        this.qualDrawList = qualDrawList;
    }
}
