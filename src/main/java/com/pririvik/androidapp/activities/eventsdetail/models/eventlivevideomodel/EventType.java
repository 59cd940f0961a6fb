/*
 * Carries the type record nested in each LiveVideosData under its "eventType" key: an id, a name,
 * a logo, a colour code, an active flag, a category id and a background image. All seven values
 * are text, and Gson leaves any missing key as null.
 */
package com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance travel inside a serialized LiveVideosData; every field is a
 * String, so Java serialization of this class needs nothing more.
 */
public class EventType implements Serializable {

    @Expose
    @SerializedName("typeId")
    private String typeId;
    @Expose
    @SerializedName("typeName")
    private String typeName;
    @Expose
    @SerializedName("typeLogo")
    private String typeLogo;
    /**
     * Held as raw text; any parsing into a colour value happens outside this class, which does no
     * checks.
     */
    @Expose
    @SerializedName("colorCode")
    private String colorCode;
    /**
     * Text rather than Boolean, so a test on it compares strings, and a missing key leaves it
     * null.
     */
    @Expose
    @SerializedName("typeIsActive")
    private String typeIsActive;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("backgroundImage")
    private String backgroundImage;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeIsActive() {
        return typeIsActive;
    }

    public String getTypeLogo() {
        return typeLogo;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeIsActive(String typeIsActive) {
        this.typeIsActive = typeIsActive;
    }

    public void setTypeLogo(String typeLogo) {
        this.typeLogo = typeLogo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
