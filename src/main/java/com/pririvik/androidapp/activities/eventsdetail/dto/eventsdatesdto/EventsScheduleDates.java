/*
 * Holds one schedule date as three raw JSON strings under "actual", "draw" and "formatted", bound
 * by Gson; nothing here parses or compares them.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventsdatesdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventsScheduleDates {

/**
 * Each field stays null when its key is absent from the JSON.
 */
@SerializedName("actual")
@Expose
private String actual;
    @SerializedName("draw")
    @Expose
    private String draw;
@SerializedName("formatted")
@Expose
private String formatted;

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

public void setDraw(String string) {
    draw = string;
}

public void setFormatted(String formatted) {
this.formatted = formatted;
}

}
