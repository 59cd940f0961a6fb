/*
 * Gson-bound date entry whose string fields use the keys "actual", "formatted" and "draw", the
 * same three keys as EventsScheduleDates. Values stay exactly as the JSON sends them.
 */
package com.pririvik.androidapp.activities.eventsdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventsDates {

    /**
     * A key absent from the JSON leaves its field null, so every getter here can return null.
     */
    @SerializedName("actual")
    @Expose
    private String actual;
    @SerializedName("formatted")
    @Expose
    private String formatted;
    @SerializedName("draw")
    @Expose
    private String draw;

    public String getActual() {
        return actual;
    }

    public String getDraw() {
        return draw;
    }

    public String getFormatted() {
        return formatted;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }
}
