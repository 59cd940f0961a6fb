/*
 * Pairs a LatestFeedDTO with an error flag and a message, stored as given with no checks linking
 * the three.
 */
package com.pririvik.androidapp.activities.homeactivity.models;

import com.pririvik.androidapp.activities.homeactivity.dto.LatestFeedDTO;

public class LatestFeedModel {
    /**
     * Starts false and latestFeedDTO starts null, so a fresh instance reads as no error and no
     * data.
     */
    public boolean errorOccurred;
    public String message;
    public LatestFeedDTO latestFeedDTO;

    public LatestFeedDTO getLatestFeedDTO() {
        return latestFeedDTO;
    }

    public void setLatestFeedDTO(LatestFeedDTO latestFeedDTO) {
        this.latestFeedDTO = latestFeedDTO;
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
