/*
 * Describes one live video entry from the list in EventLiveVideoModel: event and sub-event names,
 * table and match ids, a day difference, a description, a streaming URL, geo blocks, a nested
 * EventType, a thumbnail and a title. Gson fills the annotated fields from capitalised JSON keys,
 * except "eventType", which is lower camel case. The doubleItem flag has no JSON key and is set in
 * app code.
 */
package com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because instances can be written with Java serialization; that only works if the
 * values Gson placed in the two Object fields are serializable too.
 */
public class LiveVideosData implements Serializable {

    /**
     * Boxed Integer: a missing "EventId" leaves it null, and unboxing it to int then throws.
     */
    @Expose
    @SerializedName("EventId")
    private Integer eventId;
    @Expose
    @SerializedName("EventName")
    private String eventName;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a String, a Double for any
     * number, a Boolean, a List, a Map or null. Callers must check the runtime type before
     * casting.
     */
    @Expose
    @SerializedName("SubEventCode")
    private Object subEventCode;
    @Expose
    @SerializedName("SubEventName")
    private String subEventName;
    @Expose
    @SerializedName("TableId")
    private String tableId;
    @Expose
    @SerializedName("MatchId")
    private String matchId;
    /**
     * Kept as text even if it holds a count, so any arithmetic needs a parse first, with a guard
     * for null.
     */
    @Expose
    @SerializedName("DayDiff")
    private String dayDiff;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("StreamingUrl")
    private String streamingUrl;
    /**
     * Object for the same reason as subEventCode; its runtime type depends entirely on the JSON
     * value sent.
     */
    @Expose
    @SerializedName("GeoBlocks")
    private Object geoBlocks;
    @Expose
    @SerializedName("eventType")
    private EventType eventType;
    @Expose
    @SerializedName("Thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Not annotated, so it is tied to no JSON key by name; it starts false and changes only
     * through setDoubleItem or direct writes to this public field.
     */
    public boolean doubleItem;

    public String getDayDiff() {
        return dayDiff;
    }

    public String getDescription() {
        return description;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Object getGeoBlocks() {
        return geoBlocks;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    public Object getSubEventCode() {
        return subEventCode;
    }

    public String getSubEventName() {
        return subEventName;
    }

    public String getTableId() {
        return tableId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDoubleItem() {
        return doubleItem;
    }

    public void setDayDiff(String dayDiff) {
        this.dayDiff = dayDiff;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoubleItem(boolean doubleItem) {
        this.doubleItem = doubleItem;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setGeoBlocks(Object geoBlocks) {
        this.geoBlocks = geoBlocks;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setStreamingUrl(String streamingUrl) {
        this.streamingUrl = streamingUrl;
    }

    public void setSubEventCode(Object subEventCode) {
        this.subEventCode = subEventCode;
    }

    public void setSubEventName(String subEventName) {
        this.subEventName = subEventName;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
