/*
 * Gson binds a JSON object's "dates" array into a list of EventsScheduleDates, which callers read
 * back through getDates.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventsdatesdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsData {

    /**
     * Stays null when "dates" is absent or null in the JSON.
     */
    @SerializedName("dates")
    @Expose
    private List<EventsScheduleDates> dates = null;

    public List<EventsScheduleDates> getDates() {
        return dates;
    }

    public void setDates(List<EventsScheduleDates> dates) {
        this.dates = dates;
    }

}
