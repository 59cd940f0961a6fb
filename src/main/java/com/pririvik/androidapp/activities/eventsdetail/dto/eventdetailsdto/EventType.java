/*
 * Holds the attributes of an event type as Gson reads them: id, name, logo, colour code, an active
 * flag, category id and background image. Every value is a string except the flag. The accessors
 * only read and write fields; nothing is checked or converted.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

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
     * The colour code is kept as the raw string, and no format is checked here.
     */
    @SerializedName("colorCode")
    @Expose
    private String colorCode;
    /**
     * The JSON key typeIsActive maps to isActive. As a Boolean wrapper it is null when the key is
     * absent, so getIsActive() can return null as well as true or false.
     */
    @SerializedName("typeIsActive")
    @Expose
    private Boolean isActive;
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

    public Boolean getIsActive() {
        return isActive;
    }

    public String getTypeId() {
        return typeId;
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

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeLogo(String typeLogo) {
        this.typeLogo = typeLogo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
