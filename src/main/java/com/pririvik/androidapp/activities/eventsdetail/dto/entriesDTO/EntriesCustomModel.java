/*
 * Carries a list of NormalPlayersData rows together with a boolean flag and a message string, all
 * set and read through plain accessors. It has no Gson annotations, so any JSON mapping uses the
 * field names exactly as they stand.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO;

import java.util.ArrayList;

public class EntriesCustomModel {

    public ArrayList<NormalPlayersData> dataList;
    /**
     * Until the setters run, the flag is false and message and dataList are null.
     */
    public boolean serverOccurred;
    public String message;


    public ArrayList<NormalPlayersData> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public boolean isServerOccurred() {
        return serverOccurred;
    }


    public void setDataList(ArrayList<NormalPlayersData> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServerOccurred(boolean serverOccurred) {
        this.serverOccurred = serverOccurred;
    }

}
