/*
 * Wraps one entry of the feed reply: Gson maps type, id and date onto strings and the data object
 * onto a LatestData, and the getters hand them back unchanged.
 */
package com.pririvik.androidapp.activities.homeactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One feed item: its type (NEWS_XL, NEWS_L, ..., GALLERY, VIDEO, QUOTE, or the client-made
 * LIVE_VIDEO_TYPE), id, publication date ("yyyy-MM-dd'T'HH:mm:ss.SSS", UTC) and content.
 */
public class LatestDataType implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Raw text that this class never parses, so a value in a format other than the one named above
     * only fails where something parses it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("data")
    @Expose
    private LatestData data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public LatestData getData() {
        return data;
    }

    public void setData(LatestData data) {
        this.data = data;
    }

}
