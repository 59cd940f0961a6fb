/*
 * Carries one event type read from JSON by Gson: ids, display name, logo, color code, background
 * image and an active flag, each mapped from the key given in its @SerializedName. It implements
 * Serializable and all its fields are String or Boolean, so an instance can go through Java
 * serialization as it stands.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.eventsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventType implements Serializable {

    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("typeName")
    @Expose
    private String typeName;
    @SerializedName("typeLogo")
    @Expose
    private String typeLogo;


    @SerializedName("colorCode")
    @Expose
    private String colorCode;

    /**
     * Boxed Boolean that is null when the key is absent, so unboxing it into a boolean or testing
     * it directly in an if throws NullPointerException on a missing value.
     */
    @SerializedName("typeIsActive")
    @Expose
    private Boolean typeIsActive;

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("backgroundImage")
    @Expose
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

    public Boolean getTypeIsActive() {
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

    public void setTypeIsActive(Boolean typeIsActive) {
        this.typeIsActive = typeIsActive;
    }

    public void setTypeLogo(String typeLogo) {
        this.typeLogo = typeLogo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


}
