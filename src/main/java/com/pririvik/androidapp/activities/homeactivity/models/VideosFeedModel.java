package com.pririvik.androidapp.activities.homeactivity.models;

import com.pririvik.androidapp.activities.homeactivity.dto.videodto.VideoDTO;

/**
 * Same shape as LatestFeedModel: videoDTO stays null unless set, and errorOccurred defaults to
 * false.
 */
public class VideosFeedModel {

    public VideoDTO videoDTO;
    public boolean errorOccurred;
    public String message;

    public VideoDTO getVideoDTO() {
        return videoDTO;
    }

    public void setVideoDTO(VideoDTO videoDTO) {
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
