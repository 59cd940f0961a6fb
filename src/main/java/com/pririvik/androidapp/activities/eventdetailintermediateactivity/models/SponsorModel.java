/*
 * Holds a sponsor's image URL, name and webpage URL as public strings, also reachable through
 * plain getters and setters.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.models;

public class SponsorModel {
    public String imageURL, sponsorName, webpageURL;

    /**
     * The only constructor sets nothing, so all three fields are null until assigned.
     */
    public SponsorModel() {
    }


    public String getImageURL() {
        return imageURL;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getWebpageURL() {
        return webpageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public void setWebpageURL(String webpageURL) {
        this.webpageURL = webpageURL;
    }
}
