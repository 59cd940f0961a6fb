/*
 * Carries the data for one row of an event screen list. Public boolean flags say which kind of row
 * it is and how it is laid out, and the other fields hold the text, URLs, event objects and video
 * or sponsor lists that the row shows. Every field is public and also has a getter and setter that
 * only read or assign it, so code can use either path with the same result. Nothing links the
 * flags to each other: whoever fills an instance decides which combination is set.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.dto;

import com.pririvik.androidapp.activities.eventdetailintermediateactivity.models.SponsorModel;
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails;
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData;
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel;

import java.util.ArrayList;

/**
 * No field carries a serialization annotation and no constructor is declared, so a new instance
 * starts with every flag false and every reference null until code sets them.
 */
public class EventIntermediateModel {

    /**
     * Row-kind flags are independent booleans, so several can be true at once or none at all; any
     * code that branches on them must choose an order for when more than one is true.
     */
    public boolean featuredHeaderItem;
    public boolean headerItem;
    public boolean normalItem;
    /**
     * Width flags for a sponsor cell; as with the row-kind flags, setting one does not clear the
     * others.
     */
    public boolean shouldSponsorTake3ColumnWidth;
    public boolean shouldSponsorTake2ColumnWidth;
    public boolean shouldSponsorTake1ColumnWidth;

    public boolean clockVisible;
    public boolean typeVideos;


    /**
     * Availability flags are stored apart from the values they describe. sponsorURLAvailable is
     * not derived from sponsorURL, and dataAvailable and bracketDataAvailable are not derived from
     * any field here, so each must be set alongside its data.
     */
    public boolean sponsorURLAvailable;
    public boolean dataAvailable;
    public boolean qualificationItem;
    public boolean bracketDataAvailable;

    /**
     * label, clickAction and analyticsTag are free strings; nothing here checks them against a set
     * of allowed values.
     */
    public String label;
    /**
     * Two event sources of different types, eventDetails and eventDataFromListView; either can be
     * null, depending on which one the filling code set.
     */
    public EventDetails eventDetails;
    public String clickAction;
    public String analyticsTag;
    public EventsData eventDataFromListView;

    /**
     * Text and URL fields for a featured row. featuredDate is a String, so any date formatting
     * happens before it is set here.
     */
    public String backgroundImageURL;
    public String featuredTitle;
    public String featuredDate;
    public String venue;
    public String locationOfGame;
    public String sponsorURL;
    public String webURL;
    /**
     * Stored by reference: the setter keeps the caller's list, so later changes to that list show
     * up through this model.
     */
    public ArrayList<VideosDataModel> videosDataModelArrayList;


    //hold values for sponsor widget
    public boolean sponsorType;
    public String countryCode;
    public String sponsorHeadingText;
    public String sponsorImage;
    /**
     * Held by reference like the videos list and null until set, so check it before iterating.
     */
    public ArrayList<SponsorModel> sponsorModelArrayList;

    /**
     * The getters and setters below only read or assign the matching public field; they add no
     * checks, copies or defaults, so a null passed in comes back as null.
     */
    public String getAnalyticsTag() {
        return analyticsTag;
    }

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public EventsData getEventDataFromListView() {
        return eventDataFromListView;
    }

    public EventDetails getEventDetails() {
        return eventDetails;
    }

    public String getFeaturedDate() {
        return featuredDate;
    }

    public String getFeaturedTitle() {
        return featuredTitle;
    }

    public String getLabel() {
        return label;
    }

    public String getLocationOfGame() {
        return locationOfGame;
    }

    public String getSponsorHeadingText() {
        return sponsorHeadingText;
    }

    public String getSponsorImage() {
        return sponsorImage;
    }

    public ArrayList<SponsorModel> getSponsorModelArrayList() {
        return sponsorModelArrayList;
    }

    public String getSponsorURL() {
        return sponsorURL;
    }

    public String getVenue() {
        return venue;
    }

    public ArrayList<VideosDataModel> getVideosDataModelArrayList() {
        return videosDataModelArrayList;
    }

    public String getWebURL() {
        return webURL;
    }

    public boolean isBracketDataAvailable() {
        return bracketDataAvailable;
    }

    public boolean isClockVisible() {
        return clockVisible;
    }

    public boolean isDataAvailable() {
        return dataAvailable;
    }

    public boolean isDataNotAvailable() {
        return dataAvailable;
    }

    public boolean isFeaturedHeaderItem() {
        return featuredHeaderItem;
    }

    public boolean isHeaderItem() {
        return headerItem;
    }

    public boolean isNormalItem() {
        return normalItem;
    }

    public boolean isQualificationItem() {
        return qualificationItem;
    }

    public boolean isShouldSponsorTake1ColumnWidth() {
        return shouldSponsorTake1ColumnWidth;
    }

    public boolean isShouldSponsorTake2ColumnWidth() {
        return shouldSponsorTake2ColumnWidth;
    }

    public boolean isShouldSponsorTake3ColumnWidth() {
        return shouldSponsorTake3ColumnWidth;
    }

    public boolean isSponsorType() {
        return sponsorType;
    }

    public boolean isSponsorURLAvailable() {
        return sponsorURLAvailable;
    }

    public boolean isTypeVideos() {
        return typeVideos;
    }

    public void setAnalyticsTag(String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    public void setBackgroundImageURL(String backgroundImageURL) {
        this.backgroundImageURL = backgroundImageURL;
    }

    public void setBracketDataAvailable(boolean bracketDataAvailable) {
        this.bracketDataAvailable = bracketDataAvailable;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setClockVisible(boolean clockVisible) {
        this.clockVisible = clockVisible;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDataAvailable(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
    }

    public void setDataNotAvailable(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
    }

    public void setEventDataFromListView(EventsData eventDataFromListView) {
        this.eventDataFromListView = eventDataFromListView;
    }

    public void setEventDetails(EventDetails eventDetails) {
        this.eventDetails = eventDetails;
    }

    public void setFeaturedDate(String featuredDate) {
        this.featuredDate = featuredDate;
    }

    public void setFeaturedHeaderItem(boolean featuredHeaderItem) {
        this.featuredHeaderItem = featuredHeaderItem;
    }

    public void setFeaturedTitle(String featuredTitle) {
        this.featuredTitle = featuredTitle;
    }

    public void setHeaderItem(boolean headerItem) {
        this.headerItem = headerItem;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocationOfGame(String locationOfGame) {
        this.locationOfGame = locationOfGame;
    }

    public void setNormalItem(boolean normalItem) {
        this.normalItem = normalItem;
    }

    public void setQualificationItem(boolean qualificationItem) {
        this.qualificationItem = qualificationItem;
    }

    public void setShouldSponsorTake1ColumnWidth(boolean shouldSponsorTake1ColumnWidth) {
        this.shouldSponsorTake1ColumnWidth = shouldSponsorTake1ColumnWidth;
    }

    public void setShouldSponsorTake2ColumnWidth(boolean shouldSponsorTake2ColumnWidth) {
        this.shouldSponsorTake2ColumnWidth = shouldSponsorTake2ColumnWidth;
    }

    public void setShouldSponsorTake3ColumnWidth(boolean shouldSponsorTake3ColumnWidth) {
        this.shouldSponsorTake3ColumnWidth = shouldSponsorTake3ColumnWidth;
    }

    public void setSponsorHeadingText(String sponsorHeadingText) {
        this.sponsorHeadingText = sponsorHeadingText;
    }

    public void setSponsorImage(String sponsorImage) {
        this.sponsorImage = sponsorImage;
    }

    public void setSponsorModelArrayList(ArrayList<SponsorModel> sponsorModelArrayList) {
        this.sponsorModelArrayList = sponsorModelArrayList;
    }

    public void setSponsorType(boolean sponsorType) {
        this.sponsorType = sponsorType;
    }

    public void setSponsorURL(String sponsorURL) {
        this.sponsorURL = sponsorURL;
    }

    public void setSponsorURLAvailable(boolean sponsorURLAvailable) {
        this.sponsorURLAvailable = sponsorURLAvailable;
    }

    public void setTypeVideos(boolean typeVideos) {
        this.typeVideos = typeVideos;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setVideosDataModelArrayList(ArrayList<VideosDataModel> videosDataModelArrayList) {
        this.videosDataModelArrayList = videosDataModelArrayList;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
