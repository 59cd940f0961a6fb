/*
 * Carries one video through two stages: Gson fills the keyed fields from the feed, and client code
 * attaches a LiveVideosData for live streams. Java serialization covers every field, so an
 * attached LiveVideosData must be serializable as well.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData;
import java.io.Serializable;

/**
 * One video of the videos feed. The live-video fields are filled by the client for live streams.
 */
public class VideosModel implements Serializable {

    /**
     * Integer wrappers, as is webId: null when the key is missing, and two equal ids above 127 can
     * be different objects, so compare them with equals rather than ==.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("webId")
    @Expose
    private Integer webId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Video URL; a URL containing "youtu" opens the YouTube player.
     */
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("teaser")
    @Expose
    private String teaser;
    /**
     * Kept as sent text; no accessor turns it into a number of seconds.
     */
    @SerializedName("playbacktime")
    @Expose
    private String playbacktime;
    /**
     * Nested thumbnail; null when the key is missing, so its slug is reachable only after a null
     * check.
     */
    @SerializedName("defaultImage")
    @Expose
    private DefaultImageModel defaultImage;
    @SerializedName("matchId")
    @Expose
    private String matchId;
    @SerializedName("eventId")
    @Expose
    private String eventId;
    /**
     * Null when the key is absent, unlike liveVideo below, which is primitive and reads false
     * then.
     */
    @SerializedName("doubleItem")
    @Expose
    private Boolean doubleItem;
    /**
     * Public as well as reachable through isLiveVideo; both paths change one field.
     */
    @SerializedName("liveVideo")
    @Expose
    public boolean liveVideo;
    /**
     * Filled by the client for live streams.
     */
    private LiveVideosData liveVideosData;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getWebId() {
        return webId;
    }

    public void setWebId(Integer webId) {
        this.webId = webId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the slug as stored; the "youtu" test is a substring match, so it hits wherever those
     * letters appear, host or path alike.
     */
    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTeaser() {
        return teaser;
    }

    public void setTeaser(String teaser) {
        this.teaser = teaser;
    }

    public String getPlaybacktime() {
        return playbacktime;
    }

    public void setPlaybacktime(String playbacktime) {
        this.playbacktime = playbacktime;
    }

    public DefaultImageModel getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(DefaultImageModel defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Boolean getDoubleItem() {
        return doubleItem;
    }

    public void setDoubleItem(Boolean doubleItem) {
        this.doubleItem = doubleItem;
    }

    public boolean isLiveVideo() {
        return liveVideo;
    }

    public void setLiveVideo(boolean liveVideo) {
        this.liveVideo = liveVideo;
    }

    /**
     * No accessor links this to liveVideo, so either can be set without the other.
     */
    public LiveVideosData getLiveVideosData() {
        return liveVideosData;
    }

    public void setLiveVideosData(LiveVideosData liveVideosData) {
        this.liveVideosData = liveVideosData;
    }

}
