package com.pririvik.androidapp.activities.homeactivity.models;

/**
 * Same shape as LatestFeedModel, for the videos feed reply: videoDTO stays null unless set, and errorOccurred defaults to
 * false.
 */
public class VideosFeedModel {

    public VideosMainModel videoDTO;
    public boolean errorOccurred;
    public String message;

    public VideosMainModel getVideoDTO() {
        return videoDTO;
    }

    public void setVideoDTO(VideosMainModel videoDTO) {
        this.videoDTO = videoDTO;
    }

    public boolean isErrorOccurred() {
        return errorOccurred;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
