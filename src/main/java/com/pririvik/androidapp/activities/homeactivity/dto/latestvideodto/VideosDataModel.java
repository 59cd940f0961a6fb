/*
 * Groups a category label, its id and its videos as Gson reads one feed section; the accessors
 * only read and write fields.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One section of the videos feed: a category ("FAVORITES", "LIVEVIDEOS" or a category name) and
 * its videos.
 */
public class VideosDataModel implements Serializable {

    /**
     * Compared as raw text, so "FAVORITES" matches only in that exact case.
     */
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("videosList")
    @Expose
    private List<VideosModel> videosList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the list itself, or null when the section lacks a videosList key.
     */
    public List<VideosModel> getVideosList() {
        return videosList;
    }

    public void setVideosList(List<VideosModel> videosList) {
        this.videosList = videosList;
    }

}
