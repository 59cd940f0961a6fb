/*
 * Maps one element of the MAIN array. It has string identifiers for the event, document,
 * sub-event, event type and category, plus the isQualifier flag, each bound to the JSON key named
 * in its @SerializedName. Its fields and accessors match Qual one for one, so code that handles
 * one list can be reused for the other.
 */
package com.pririvik.androidapp.activities.entries.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Main {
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
    @Expose
    @SerializedName("isQualifier")
    private Boolean qualifier;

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

    public Boolean getIsQualifier() {
        return qualifier;
    }

    public String getSubEventCode() {
        return subEventCode;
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

    public void setIsQualifier(Boolean qualifier) {
        this.qualifier = qualifier;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }
}
