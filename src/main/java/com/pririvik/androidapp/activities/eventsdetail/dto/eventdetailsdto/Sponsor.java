/*
 * Holds one sponsor's logo, type and url as Gson reads them from JSON. It implements Serializable,
 * and every field is a String, so an instance can be written with Java serialization, for example
 * into an Android Bundle.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing fields changes it.
 */
public class Sponsor implements Serializable {

    @SerializedName("logo")

    @Expose

    private String logo;

    @SerializedName("sponsorType")

    @Expose

    private String sponsorType;

    @SerializedName("url")
    @Expose
    private String url;

    public String getLogo() {
        return logo;
    }

    public String getSponsorType() {
        return sponsorType;
    }

    public String getUrl() {
        return url;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSponsorType(String sponsorType) {
        this.sponsorType = sponsorType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
