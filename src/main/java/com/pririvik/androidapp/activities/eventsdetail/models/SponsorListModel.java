/*
 * Gson maps the reply keys success, message and data onto the three fields. The getters and
 * setters read and write them with no checks, and a key missing from the reply leaves its field
 * null.
 */
package com.pririvik.androidapp.activities.eventsdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Sponsor;

import java.io.Serializable;
import java.util.List;

/**
 * Gson response envelope of the event sponsor list. Serializable, as it travels in a bundle to the
 * sponsor list screen.
 */
public class SponsorListModel implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Java serialization writes this list too, so its runtime class and each Sponsor must be
     * Serializable; the ArrayList that Gson creates is.
     */
    @Expose
    @SerializedName("data")
    private List<Sponsor> data;

    public List<Sponsor> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<Sponsor> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
