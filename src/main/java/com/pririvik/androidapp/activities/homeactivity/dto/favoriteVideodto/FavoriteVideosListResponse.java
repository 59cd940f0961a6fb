/*
 * Describes one favorite video entry parsed from JSON by Gson: ids for the video type, category
 * and language, text fields, URLs, timestamps, a favorite flag and a nested list of events. Each
 * field maps from the key in its @SerializedName, which is how snake_case keys such as
 * video_Type_ID reach camelCase fields. Dates and playback time stay as the raw strings from the
 * JSON; nothing here parses them. Events arrive twice: eventNamesList as one string, and
 * eventsData as a list of EventsDatum objects that each hold an id and a name.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteVideosListResponse {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("video_Type_ID")
    @Expose
    private Integer videoTypeID;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string gives String,
     * a number gives Double by default, true/false gives Boolean, an object gives a Map and an
     * array gives a List. Callers must check the type before casting.
     */
    @SerializedName("video_Type")
    @Expose
    private Object videoType;
    @SerializedName("video_Category_ID")
    @Expose
    private Integer videoCategoryID;
    @SerializedName("category_Name")
    @Expose
    private String categoryName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("lang_ID")
    @Expose
    private Integer langID;
    /**
     * Boxed, so an absent key leaves it null rather than false.
     */
    @SerializedName("isFavourite")
    @Expose
    private Boolean isFavourite;
    @SerializedName("video_URL")
    @Expose
    private String videoURL;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * Kept as the string the JSON gives, in whatever format it arrives; no date type is applied
     * here, and the same holds for publishedAt and playbacktime.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("published_at")
    @Expose
    private String publishedAt;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("playbacktime")
    @Expose
    private String playbacktime;
    @SerializedName("eventNamesList")
    @Expose
    private String eventNamesList;
    /**
     * Stays null, not an empty list, when the key is absent, so callers iterating it need a null
     * check.
     */
    @SerializedName("eventsData")
    @Expose
    private List<EventsDatum> eventsData = null;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getEventNamesList() {
        return eventNamesList;
    }

    public List<EventsDatum> getEventsData() {
        return eventsData;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsFavourite() {
        return isFavourite;
    }

    public Integer getLangID() {
        return langID;
    }

    public String getPlaybacktime() {
        return playbacktime;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public Integer getVideoCategoryID() {
        return videoCategoryID;
    }

    public Object getVideoType() {
        return videoType;
    }

    public Integer getVideoTypeID() {
        return videoTypeID;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventNamesList(String eventNamesList) {
        this.eventNamesList = eventNamesList;
    }

    public void setEventsData(List<EventsDatum> eventsData) {
        this.eventsData = eventsData;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setLangID(Integer langID) {
        this.langID = langID;
    }

    public void setPlaybacktime(String playbacktime) {
        this.playbacktime = playbacktime;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCategoryID(Integer videoCategoryID) {
        this.videoCategoryID = videoCategoryID;
    }

    public void setVideoType(Object videoType) {
        this.videoType = videoType;
    }

    public void setVideoTypeID(Integer videoTypeID) {
        this.videoTypeID = videoTypeID;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing instance, written as
     * outer.new EventsDatum().
     */
    public class EventsDatum {

        @SerializedName("eventId")
        @Expose
        private Integer eventId;
        @SerializedName("eventName")
        @Expose
        private String eventName;

        public Integer getEventId() {
            return eventId;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventId(Integer eventId) {
            this.eventId = eventId;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

    }
}
