/*
 * Holds the upload reply as Gson reads it; the accessors only read and write fields.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.pjdprofilepicture;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of the profile picture upload: {success, avatarUrl}.
 */
public class PJDProfilePictureModel implements Serializable {

    /**
     * Primitive and public: a missing key reads as false, and direct reads match isSuccess.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("avatarUrl")
    @Expose
    private String avatarUrl;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

}
