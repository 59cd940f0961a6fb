/*
 * Carries the videos feed as Gson-bound fields plus one client-side list of live videos, all
 * reached through plain getters and setters.
 */
package com.pririvik.androidapp.activities.homeactivity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel;
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the videos feed: {success, message, data:[VideosDataModel]}, plus the live videos the
 * client adds.
 */
public class VideosMainModel implements Serializable {

    /**
     * A missing "success" key leaves this false.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key; an empty array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<VideosDataModel> data;
    /**
     * Filled by the client; empty when there is no live section.
     */
    private List<VideosModel> liveVideosDataList;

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

    public List<VideosDataModel> getData() {
        return data;
    }

    public void setData(List<VideosDataModel> data) {
        this.data = data;
    }

    /**
     * Returns null until setLiveVideosDataList is called, since the field has no initializer; an
     * empty list has to be set explicitly.
     */
    public List<VideosModel> getLiveVideosDataList() {
        return liveVideosDataList;
    }

    public void setLiveVideosDataList(List<VideosModel> liveVideosDataList) {
        this.liveVideosDataList = liveVideosDataList;
    }

}
