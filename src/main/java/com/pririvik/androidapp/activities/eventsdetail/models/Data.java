/*
 * Gson target with the same "dates" key as EventsData, but each element binds to EventsDates;
 * getDates returns null when the key is absent.
 */
package com.pririvik.androidapp.activities.eventsdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("dates")
    @Expose
    private List<EventsDates> dates = null;

    public List<EventsDates> getDates() {
        return dates;
    }

    public void setDates(List<EventsDates> dates) {
        this.dates = dates;
    }

}
