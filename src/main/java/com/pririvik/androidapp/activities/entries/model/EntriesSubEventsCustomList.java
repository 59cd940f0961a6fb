/*
 * Describes one row of a sub-event list. Six Gson-mapped fields are read from JSON keys such as
 * eventId and isQualifier. Three public display fields carry no Gson annotations. A row is either
 * a data row filled from JSON, or a row marked by headerItem or labelItem whose headerText the
 * caller sets. Its JSON fields match those of the dto Main and Qual classes, so values can be
 * copied across one by one.
 */
package com.pririvik.androidapp.activities.entries.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntriesSubEventsCustomList {
    @Expose
    @SerializedName("eventId")
    private String eventId;
    @Expose
    @SerializedName("documentCode")
    private String documentCode;
    @Expose
    @SerializedName("subEventCode")
    private String subEventCode;
    @Expose
    @SerializedName("eventType")
    private String eventType;
    @Expose
    @SerializedName("categoryCode")
    private String categoryCode;
    /**
     * Boxed Boolean, so it is null when the JSON has no isQualifier key, and unboxing
     * getIsQualifier() then throws NullPointerException.
     */
    @Expose
    @SerializedName("isQualifier")
    private Boolean qualifier;

    public String headerText;
    public boolean headerItem;
    public boolean labelItem;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getHeaderText() {
        return headerText;
    }

    public Boolean getIsQualifier() {
        return qualifier;
    }

    public String getSubEventCode() {
        return subEventCode;
    }

    public boolean isHeaderItem() {
        return headerItem;
    }

    public boolean isLabelItem() {
        return labelItem;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setHeaderItem(boolean headerItem) {
        this.headerItem = headerItem;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setIsQualifier(Boolean qualifier) {
        this.qualifier = qualifier;
    }

    public void setLabelItem(boolean labelItem) {
        this.labelItem = labelItem;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }
}
