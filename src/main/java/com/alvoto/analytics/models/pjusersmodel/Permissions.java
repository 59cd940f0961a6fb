/*
 * Top-level consent model: two privacy flags plus nested Cookies and Marketing objects, which Gson
 * builds from the "cookies" and "marketing" JSON objects.
 */
package com.alvoto.analytics.models.pjusersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions {

    @SerializedName("do_not_sell")
    @Expose
    private Boolean doNotSell;
    @SerializedName("do_not_track")
    @Expose
    private Boolean doNotTrack;
    /**
     * The nested objects stay null when their keys are absent, so a caller must check for null
     * before reading a cookie or marketing flag.
     */
    @SerializedName("cookies")
    @Expose
    private Cookies cookies;
    @SerializedName("marketing")
    @Expose
    private Marketing marketing;

    public Cookies getCookies() {
        return cookies;
    }

    public Boolean getDoNotSell() {
        return doNotSell;
    }

    public Boolean getDoNotTrack() {
        return doNotTrack;
    }

    public Marketing getMarketing() {
        return marketing;
    }

    public void setCookies(Cookies cookies) {
        this.cookies = cookies;
    }

    public void setDoNotSell(Boolean doNotSell) {
        this.doNotSell = doNotSell;
    }

    public void setDoNotTrack(Boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }

    public void setMarketing(Marketing marketing) {
        this.marketing = marketing;
    }

}
