package com.pririvik.androidapp.activities.homeactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the aggregated feed: {success, message, data:[LatestDataType]}. Gson fills data with
 * an ArrayList, which the parsers change in place (insert at the top, remove filtered items).
 */
public class LatestFeedDTO implements Serializable {

    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<LatestDataType> data;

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

    public List<LatestDataType> getData() {
        return data;
    }

    public void setData(List<LatestDataType> data) {
        this.data = data;
    }

}
