package com.pririvik.androidapp.activities.homeactivity.dto.continentsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One continent of the continents reply (a JSON array). continentCode is lower case, e.g.
 * "europe", "latin america". isHeaderItem marks the header row of the filter lists.
 */
public class ContinentsDTO implements Serializable {

    @SerializedName("continentId")
    @Expose
    private String continentId;
    @SerializedName("continentCode")
    @Expose
    private String continentCode;
    @SerializedName("continentName")
    @Expose
    private String continentName;
    private Boolean isHeaderItem;

    public String getContinentId() {
        return continentId;
    }

    public void setContinentId(String continentId) {
        this.continentId = continentId;
    }

    public String getContinentCode() {
        return continentCode;
    }

    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public Boolean getIsHeaderItem() {
        return isHeaderItem;
    }

    public void setIsHeaderItem(Boolean isHeaderItem) {
        this.isHeaderItem = isHeaderItem;
    }

}
