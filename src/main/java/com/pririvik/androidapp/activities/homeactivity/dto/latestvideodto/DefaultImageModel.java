package com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Thumbnail of a video; slug is the image URL.
 */
public class DefaultImageModel implements Serializable {

    @SerializedName("slug")
    @Expose
    private String slug;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

}
