/*
 * Holds one event's details as Gson reads them from a JSON object, each field filled from the key
 * named in its @SerializedName. Plain getters and setters pass the values through with no checks
 * or conversion. Boxed fields stay null when their key is absent, while the primitive isQualifier
 * falls back to false.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventDetails {

    @SerializedName("eventId")
    @Expose
    private String eventId;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    @SerializedName("eventName")
    @Expose
    private String eventName;
    @SerializedName("venueName")
    @Expose
    private String venueName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * Typed as Object, so Gson chooses the Java type from the JSON value: a String, a Double for
     * any number, a Boolean, a map for an object, a list for an array, or null.
     */
    @SerializedName("eventLocation")
    @Expose
    private Object eventLocation;
    @SerializedName("eventImage")
    @Expose
    private Object eventImage;
    /**
     * Kept as the raw JSON string; no date parsing or format check happens here.
     */
    @SerializedName("eventDate")
    @Expose
    private String eventDate;
    /**
     * Integer rather than int, so a missing or null key reads back as null, and unboxing that
     * value throws.
     */
    @SerializedName("matchCount")
    @Expose
    private Integer matchCount;
    @SerializedName("isFeatured")
    @Expose
    private Boolean isFeatured;
    /**
     * Primitive, so an absent key leaves false, which cannot be told apart from an explicit false.
     */
    @SerializedName("isQualifier")
    @Expose
    private boolean isQualifier;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventId() {
        return eventId;
    }

    public Object getEventImage() {
        return eventImage;
    }

    public Object getEventLocation() {
        return eventLocation;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * getFeatured and getIsFeatured read the same field, and setFeatured and setIsFeatured below
     * both write it, so either pair can be used.
     */
    public Boolean getFeatured() {
        return isFeatured;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public Integer getMatchCount() {
        return matchCount;
    }

    public String getVenueName() {
        return venueName;
    }

    public boolean isQualifier() {
        return isQualifier;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventImage(Object eventImage) {
        this.eventImage = eventImage;
    }

    public void setEventLocation(Object eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setFeatured(Boolean featured) {
        isFeatured = featured;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setMatchCount(Integer matchCount) {
        this.matchCount = matchCount;
    }

    public void setQualifier(boolean qualifier) {
        isQualifier = qualifier;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
