/*
 * Describes one event as Gson reads it from JSON: its id, name, venue, place, image, date,
 * featured flag and sponsor list. It implements Serializable, so the whole object can go through
 * Java serialization. Every field except the featured flag and the sponsor list is a plain string,
 * so no date or code formatting happens here. Two getter and setter pairs address the single
 * featured field.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the runtime sponsors list and every Sponsor
 * in it are serializable too; otherwise writing throws NotSerializableException.
 */
public class EventDetails implements Serializable {
    @Expose
    @SerializedName("eventId")
    private String eventId;
    /**
     * A boxed Boolean read from the key isFeatured; it is null when the key is absent.
     */
    @Expose
    @SerializedName("isFeatured")
    private Boolean isFeatured;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("venueName")
    private String venueName;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("eventName")
    private String eventName;
    @Expose
    @SerializedName("eventLocation")
    private String eventLocation;
    @Expose
    @SerializedName("eventImage")
    private String eventImage;
    @Expose
    @SerializedName("eventDate")
    private String eventDate;
    /**
     * Null until it is parsed or set; Gson leaves it null when the sponsors key is missing.
     */
    @Expose
    @SerializedName("sponsors")
    private List<Sponsor> sponsors = null;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventImage() {
        return eventImage;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * getFeatured and getIsFeatured both return this same field, so either name sees the same
     * value.
     */
    public Boolean getFeatured() {
        return isFeatured;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public List<Sponsor> getSponsors() {
        return sponsors;
    }

    public String getVenueName() {
        return venueName;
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

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Writes the same field as setIsFeatured, so whichever setter is called last wins.
     */
    public void setFeatured(Boolean featured) {
        isFeatured = featured;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setSponsors(List<Sponsor> sponsors) {
        this.sponsors = sponsors;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }


}
