/*
 * Holds one batch of tracked events together with the user, device, browser and app context they
 * were recorded in, shaped for Gson to write or read as a single JSON object. Each field maps to
 * the snake_case key in its @SerializedName, and the accessors only read or assign fields. Boxed
 * and reference fields stay null until set, and Gson's default output drops null fields, so an
 * unset value is left out of the JSON rather than sent as null.
 */
package com.alvoto.analytics.models.eventsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsModel {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("fingerprint")
    @Expose
    private String fingerprint;
    @SerializedName("referrer")
    @Expose
    private String referrer;
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("connectivity")
    @Expose
    private String connectivity;
    @SerializedName("platform_version")
    @Expose
    private String platformVersion;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("sdk_version")
    @Expose
    private String sdkVersion;
    /**
     * Width is a Double but height an Integer, so Gson accepts 412.5 for screen_width yet rejects
     * a fractional screen_height such as 915.5 with a parse error.
     */
    @SerializedName("screen_width")
    @Expose
    private Double screenWidth;
    @SerializedName("screen_height")
    @Expose
    private Integer screenHeight;
    /**
     * Kept as text; no format or sign is enforced here, so the offset reaches the JSON exactly as
     * set.
     */
    @SerializedName("timezone_offset")
    @Expose
    private String timezoneOffset;
    @SerializedName("color_depth")
    @Expose
    private String colorDepth;
    @SerializedName("mobile_carrier")
    @Expose
    private String mobileCarrier;
    @SerializedName("browser")
    @Expose
    private String browser;
    @SerializedName("browser_version")
    @Expose
    private String browserVersion;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    /**
     * Starts null rather than empty, so under Gson defaults a model whose events were never set
     * has no events key, and getEvents returns null, not an empty list.
     */
    @SerializedName("events")
    @Expose
    private List<Event> events = null;

    /**
     * Sets nothing, so every field, including the events list, starts null.
     */
    public EventsModel() {

    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrowser() {
        return browser;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public String getColorDepth() {
        return colorDepth;
    }

    public String getConnectivity() {
        return connectivity;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this model's events.
     */
    public List<Event> getEvents() {
        return events;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getMobileCarrier() {
        return mobileCarrier;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public String getReferrer() {
        return referrer;
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public Double getScreenWidth() {
        return screenWidth;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }

    public void setColorDepth(String colorDepth) {
        this.colorDepth = colorDepth;
    }

    public void setConnectivity(String connectivity) {
        this.connectivity = connectivity;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Keeps the caller's list by reference, not a copy; events added to that list later are
     * included when the model is serialized.
     */
    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setMobileCarrier(String mobileCarrier) {
        this.mobileCarrier = mobileCarrier;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(Double screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTimezoneOffset(String timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
