/*
 * Maps a reply holding a status message and a Boolean result from JSON; the fields are public and
 * also have getters and setters, and resp stays null if the reply lacks its key.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteVideoResponse {

    @SerializedName("statusMessage")
    @Expose
    public String statusMessage;
    @SerializedName("resp")
    @Expose
    public Boolean resp;

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public Boolean getResp() {
        return resp;
    }

    public void setResp(Boolean resp) {
        this.resp = resp;
    }

}
