package com.pririvik.androidapp.activities.homeactivity.dto.eventsdto;

import java.io.Serializable;

/**
 * One travel-guide page of the events list, built from a TRAVEL_GUIDE item. Serializable because
 * it is handed to TravelGuideFragment in its arguments ("dataList").
 */
public class TravelGuideCustomModel implements Serializable {

    private String id;
    private String imageURL;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
