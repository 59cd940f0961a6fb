/*
 * Maps one element of the QUAL array with the same six keys as Main: eventId, documentCode,
 * subEventCode, eventType, categoryCode and isQualifier. Gson fills each field from the key in its
 * @SerializedName, and every accessor only reads or assigns that field.
 */
package com.pririvik.androidapp.activities.entries.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Qual {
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
