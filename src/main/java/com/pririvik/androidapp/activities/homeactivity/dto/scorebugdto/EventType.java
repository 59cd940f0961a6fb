/*
 * Holds one event type as Gson maps it from JSON, with every field a string except the boxed
 * typeIsActive, and getters and setters that copy values in and out without checks.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventType {

    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("typeName")
    @Expose
    private String typeName;
    @SerializedName("typeLogo")
    @Expose
    private String typeLogo;
    /**
     * Stored as the raw JSON string; nothing here parses it or checks that it is a valid colour.
     */
    @SerializedName("colorCode")
    @Expose
    private String colorCode;
    /**
     * Boxed Boolean, so it is null when the key is absent and must be null-checked before it is
     * used in a condition.
     */
    @SerializedName("typeIsActive")
    @Expose
    private Boolean typeIsActive;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * Like typeLogo, this is a plain string passed through unchanged.
     */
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
