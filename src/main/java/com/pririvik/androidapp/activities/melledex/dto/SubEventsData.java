/*
 * Holds one sub-event entry as Gson reads it from JSON, pairing identifying codes and a display
 * label with the teamAPI flag; each field is filled from the key named in its @SerializedName and
 * stays null when that key is absent.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubEventsData {

    @SerializedName("eventId")
    @Expose
    private String eventId;
    @SerializedName("ageCategory")
    @Expose
    private String ageCategory;
    @SerializedName("categoryCode")
    @Expose
    private String categoryCode;
    /**
     * A Boolean object, so a missing key gives null, and testing it as a plain boolean throws a
     * NullPointerException; comparing it with Boolean.TRUE treats null as false.
     */
    @SerializedName("teamAPI")
    @Expose
    private Boolean teamAPI;
    @SerializedName("subEventCode")
    @Expose
    private String subEventCode;
    @SerializedName("label")
    @Expose
    private String label;

    public String getAgeCategory() {
        return ageCategory;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public String getSubEventCode() {
        return subEventCode;
    }

    public Boolean getTeamAPI() {
        return teamAPI;
    }

    public void setAgeCategory(String ageCategory) {
        this.ageCategory = ageCategory;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }

    public void setTeamAPI(Boolean teamAPI) {
        this.teamAPI = teamAPI;
    }
}
