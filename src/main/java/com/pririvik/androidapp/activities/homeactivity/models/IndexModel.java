package com.pririvik.androidapp.activities.homeactivity.models;


/**
 * One letter of the A-Z index of the filter screen.
 */
public class IndexModel {

    private String alpha;

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

}
