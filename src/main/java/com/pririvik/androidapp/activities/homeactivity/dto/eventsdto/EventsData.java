/*
 * Carries one event through two stages: Gson fills the keyed fields from the events reply, then
 * client code sets continentName, the five public row flags and travelGuideList to shape the list
 * rows. The accessors only read and write fields; none derives one value from another. If the Gson
 * instance requires @Expose, the client-set fields are skipped both ways and live only in memory
 * and in Java serialization, which covers every field, so EventType must be serializable as well
 * for the Bundle hand-off to succeed.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.eventsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One event of the events list. Serializable because it is passed to the event screens in a
 * Bundle. The fields without a JSON key are filled by the client: the continent name and the row
 * flags of the list (month header, featured, normal, travel guides).
 */
public class EventsData implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * FEATURED, NORMAL or TRAVEL_GUIDE.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("eventId")
    @Expose
    private String eventId;
    @SerializedName("eventName")
    @Expose
    private String eventName;
    /**
     * Display text of the dates.
     */
    @SerializedName("eventDate")
    @Expose
    private String eventDate;
    /**
     * "yyyy-MM-dd'T'HH:mm:ss"; the part before "T" is the start day.
     */
    @SerializedName("eventStartDate")
    @Expose
    private String eventStartDate;
    /**
     * "yyyy-MM-dd'T'HH:mm:ss.SSS".
     */
    @SerializedName("eventEndDate")
    @Expose
    private String eventEndDate;
    /**
     * Month header text, e.g. "June 2024".
     */
    @SerializedName("eventStartMonthYear")
    @Expose
    private String eventStartMonthYear;
    /**
     * Offset of the venue, e.g. "UTC+05:30".
     */
    @SerializedName("UTCTimeZone")
    @Expose
    public String UTCTimeZone;
    @SerializedName("venueName")
    @Expose
    private String venueName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Source of continentName, but the two are separate fields: setting a new code leaves
     * continentName as it was until setContinentName is called.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("seriesType")
    @Expose
    private String seriesType;
    /**
     * Nested object parsed by Gson; null when the key is missing.
     */
    @SerializedName("eventType")
    @Expose
    private EventType eventType;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    /**
     * A wrapper like brackets, entriesOver, qualifier and hasGroup below: each is null when its
     * key is absent, so a test that unboxes it throws NullPointerException, while
     * Boolean.TRUE.equals(value) treats null as false.
     */
    @SerializedName("redirectToWebsite")
    @Expose
    private Boolean redirectToWebsite;
    /**
     * Stored as sent; no accessor checks it, and it is separate from redirectToWebsite, which is
     * only a flag.
     */
    @SerializedName("eventWebsiteUrl")
    @Expose
    private String eventWebsiteUrl;
    @SerializedName("brackets")
    @Expose
    private Boolean brackets;
    @SerializedName("entriesOver")
    @Expose
    private Boolean entriesOver;
    @SerializedName("qualifier")
    @Expose
    private Boolean qualifier;
    @SerializedName("hasGroup")
    @Expose
    private Boolean hasGroup;
    /**
     * Filled by the client from the country code.
     */
    private String continentName;
    /**
     * Row flags, all false on a new instance.
     */
    public boolean dateHeaderItem;
    /**
     * Public like dateHeaderItem, so a direct write and the setter change the same field; nothing
     * in this class keeps the five flags exclusive, so one instance can have several set.
     */
    public boolean featuredHeader;
    public boolean normalHeader;
    /**
     * Settable apart from the date fields; no accessor reads UTCTimeZone or the dates to set it.
     */
    public boolean clockVisible;
    public boolean travelGuideType;
    /**
     * The travel guides gathered into one row.
     */
    private ArrayList<TravelGuideCustomModel> travelGuideList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw string; matching it against FEATURED, NORMAL or TRAVEL_GUIDE with equals is
     * case-sensitive, and a null type matches none of them.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Display text only; times are worked out from eventStartDate or eventEndDate instead.
     */
    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * Returns the string unparsed; the start day is its first 10 characters, the width of
     * "yyyy-MM-dd", which is where "T" begins, and a null value must be handled before slicing.
     */
    public String getEventStartDate() {
        return eventStartDate;
    }

    public void setEventStartDate(String eventStartDate) {
        this.eventStartDate = eventStartDate;
    }

    /**
     * The end value carries a ".SSS" fraction that the start value lacks, so each needs its own
     * pattern when parsed strictly.
     */
    public String getEventEndDate() {
        return eventEndDate;
    }

    public void setEventEndDate(String eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public String getEventStartMonthYear() {
        return eventStartMonthYear;
    }

    public void setEventStartMonthYear(String eventStartMonthYear) {
        this.eventStartMonthYear = eventStartMonthYear;
    }

    public String getUTCTimeZone() {
        return UTCTimeZone;
    }

    public void setUTCTimeZone(String UTCTimeZone) {
        this.UTCTimeZone = UTCTimeZone;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSeriesType() {
        return seriesType;
    }

    public void setSeriesType(String seriesType) {
        this.seriesType = seriesType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public Boolean getRedirectToWebsite() {
        return redirectToWebsite;
    }

    public void setRedirectToWebsite(Boolean redirectToWebsite) {
        this.redirectToWebsite = redirectToWebsite;
    }

    public String getEventWebsiteUrl() {
        return eventWebsiteUrl;
    }

    public void setEventWebsiteUrl(String eventWebsiteUrl) {
        this.eventWebsiteUrl = eventWebsiteUrl;
    }

    public Boolean getBrackets() {
        return brackets;
    }

    public void setBrackets(Boolean brackets) {
        this.brackets = brackets;
    }

    public Boolean getEntriesOver() {
        return entriesOver;
    }

    public void setEntriesOver(Boolean entriesOver) {
        this.entriesOver = entriesOver;
    }

    public Boolean getQualifier() {
        return qualifier;
    }

    public void setQualifier(Boolean qualifier) {
        this.qualifier = qualifier;
    }

    public Boolean getHasGroup() {
        return hasGroup;
    }

    public void setHasGroup(Boolean hasGroup) {
        this.hasGroup = hasGroup;
    }

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public boolean isDateHeaderItem() {
        return dateHeaderItem;
    }

    public void setDateHeaderItem(boolean dateHeaderItem) {
        this.dateHeaderItem = dateHeaderItem;
    }

    public boolean isFeaturedHeader() {
        return featuredHeader;
    }

    public void setFeaturedHeader(boolean featuredHeader) {
        this.featuredHeader = featuredHeader;
    }

    public boolean isNormalHeader() {
        return normalHeader;
    }

    public void setNormalHeader(boolean normalHeader) {
        this.normalHeader = normalHeader;
    }

    public boolean isClockVisible() {
        return clockVisible;
    }

    public void setClockVisible(boolean clockVisible) {
        this.clockVisible = clockVisible;
    }

    public boolean isTravelGuideType() {
        return travelGuideType;
    }

    public void setTravelGuideType(boolean travelGuideType) {
        this.travelGuideType = travelGuideType;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this row; no accessor
     * creates it, and setting travelGuideType does not either.
     */
    public ArrayList<TravelGuideCustomModel> getTravelGuideList() {
        return travelGuideList;
    }

    /**
     * Stores the caller's list without a copy, so later changes to that list appear here too.
     */
    public void setTravelGuideList(ArrayList<TravelGuideCustomModel> travelGuideList) {
        this.travelGuideList = travelGuideList;
    }

}
