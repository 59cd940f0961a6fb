/*
 * Holds a single video identifier as a public field with plain accessors.
 */
package com.alvoto.analytics.models.eventsmodel;

public class Meta {
    public String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
