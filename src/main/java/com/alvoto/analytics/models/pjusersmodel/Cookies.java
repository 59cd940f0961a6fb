/*
 * Gson model of cookie consent: a consented text value plus four category flags, each bound to its
 * JSON key by @SerializedName, with getters and setters that only read and write the fields.
 * Permissions nests it under "cookies".
 */
package com.alvoto.analytics.models.pjusersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cookies {

    @SerializedName("consented")
    @Expose
    private String consented;
    @SerializedName("necessary")
    @Expose
    private Boolean necessary;
    @SerializedName("preferences")
    @Expose
    private Boolean preferences;
    @SerializedName("statistics")
    @Expose
    private Boolean statistics;
    @SerializedName("marketing")
    @Expose
    private Boolean marketing;

    public String getConsented() {
        return consented;
    }

    public Boolean getMarketing() {
        return marketing;
    }

    public Boolean getNecessary() {
        return necessary;
    }

    public Boolean getPreferences() {
        return preferences;
    }

    public Boolean getStatistics() {
        return statistics;
    }

    public void setConsented(String consented) {
        this.consented = consented;
    }

    public void setMarketing(Boolean marketing) {
        this.marketing = marketing;
    }

    public void setNecessary(Boolean necessary) {
        this.necessary = necessary;
    }

    public void setPreferences(Boolean preferences) {
        this.preferences = preferences;
    }

    public void setStatistics(Boolean statistics) {
        this.statistics = statistics;
    }

}
