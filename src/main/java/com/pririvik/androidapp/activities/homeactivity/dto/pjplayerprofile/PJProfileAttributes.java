/*
 * Holds the profile attributes reply as Gson reads it: a success flag, a message and two profile
 * values. The accessors only read and write fields, and Gson writes the same keys when the object
 * is turned back into JSON.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Additional profile attributes of the signed-in user, kept in the session as JSON.
 */
public class PJProfileAttributes implements Serializable {

    /**
     * Primitive and public, so a missing key reads as false and direct reads match isSuccess.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("publicCountryOfResidence")
    @Expose
    private String publicCountryOfResidence;
    /**
     * URL stored as sent; nothing here checks or loads it.
     */
    @SerializedName("imageBlobURL")
    @Expose
    private String imageBlobURL;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPublicCountryOfResidence() {
        return publicCountryOfResidence;
    }

    public void setPublicCountryOfResidence(String publicCountryOfResidence) {
        this.publicCountryOfResidence = publicCountryOfResidence;
    }

    public String getImageBlobURL() {
        return imageBlobURL;
    }

    public void setImageBlobURL(String imageBlobURL) {
        this.imageBlobURL = imageBlobURL;
    }

}
