package com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One ranking category, e.g. label "Men's Singles", code "MS". A row is shown only when
 * isLabelItem is not null.
 */
public class PlayersCategoriesData implements Serializable {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("code")
    @Expose
    private String code;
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

    public Boolean getIsLabelItem() {
        return isLabelItem;
    }

    public void setIsLabelItem(Boolean isLabelItem) {
        this.isLabelItem = isLabelItem;
    }

}
