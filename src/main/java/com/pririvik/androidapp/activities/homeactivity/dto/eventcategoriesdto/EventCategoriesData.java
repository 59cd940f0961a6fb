/*
 * Holds one category entry as Gson reads it; the accessors are plain reads and writes of four
 * keyed fields.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.eventcategoriesdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One category (sub-event) of an event's draws. A row is shown only when isLabelItem is not null.
 */
public class EventCategoriesData implements Serializable {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("ageCategory")
    @Expose
    private String ageCategory;
    /**
     * A Boolean wrapper with three states: true, false, or null when the key is missing or JSON
     * null; the row-visibility rule depends on that null state, which a primitive boolean could
     * not hold.
     */
    @SerializedName("isLabelItem")
    @Expose
    private Boolean isLabelItem;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAgeCategory() {
        return ageCategory;
    }

    public void setAgeCategory(String ageCategory) {
        this.ageCategory = ageCategory;
    }

    /**
     * Returns the wrapper unchanged; unboxing it in an if test throws NullPointerException when it
     * is null.
     */
    public Boolean getIsLabelItem() {
        return isLabelItem;
    }

    public void setIsLabelItem(Boolean isLabelItem) {
        this.isLabelItem = isLabelItem;
    }

}
