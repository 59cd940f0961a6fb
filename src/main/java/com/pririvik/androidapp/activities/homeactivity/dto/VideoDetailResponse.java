/*
 * Gson envelope for a video response. It carries a list of VideosDataModel entries under "data", a
 * "message" string and a "success" flag, each exposed through a plain getter and setter.
 */
package com.pririvik.androidapp.activities.homeactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel;

import java.io.Serializable;
import java.util.List;

public class VideoDetailResponse implements Serializable{

    /**
     * Starts null and stays null when the key is missing, so callers need to handle null as well
     * as an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<VideosDataModel> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Boolean, so a missing "success" key leaves null rather than false. Unboxing that null
     * into a boolean throws a NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public VideoDetailResponse() {
    }

    public List<VideosDataModel> getData() {
        return data;
    }

    public void setData(List<VideosDataModel> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
