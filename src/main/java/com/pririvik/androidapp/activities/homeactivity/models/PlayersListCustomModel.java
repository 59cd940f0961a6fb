/*
 * Wraps a success flag, a message and one row list in public fields with matching accessors; it is
 * not Serializable.
 */
package com.pririvik.androidapp.activities.homeactivity.models;

import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the rankings list or of a players search, as the list shows them.
 */
public class PlayersListCustomModel {

    public boolean success;
    public String message;
    /**
     * Typed to PlayersListData, so search hits must be turned into that type before they can be
     * held here; null until set.
     */
    public ArrayList<PlayersListData> dataList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<PlayersListData> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<PlayersListData> dataList) {
        this.dataList = dataList;
    }

}
