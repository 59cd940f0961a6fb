/*
 * Describes one gallery photo as Gson reads it from JSON: each field takes the value under the key
 * in its @SerializedName tag, and each accessor only reads or writes one field, with no checks or
 * copies. Serializable lets a Photo go into a Bundle with its participants, since Participant is
 * Serializable too.
 */
package com.pririvik.androidapp.activities.homeactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One photo of a gallery item, with the players it shows.
 */
public class Photo implements Serializable {

    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("attribution")
    @Expose
    private String attribution;
    /**
     * Null when the JSON lacks the key; an empty JSON array yields an empty list instead.
     */
    @SerializedName("participants")
    @Expose
    private List<Participant> participants;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

}
