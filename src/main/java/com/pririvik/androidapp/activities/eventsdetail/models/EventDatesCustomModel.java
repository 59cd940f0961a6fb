/*
 * Bundles a list of EventsDates, a String-to-Integer map, an error flag and a message into one
 * mutable object.
 */
package com.pririvik.androidapp.activities.eventsdetail.models;

import java.util.ArrayList;
import java.util.HashMap;

public class EventDatesCustomModel {

    public ArrayList<EventsDates> eventsDatesList;
    /**
     * Nothing in this class builds the map from the list or keeps the two in step; whoever sets
     * them must do that.
     */
    public HashMap<String, Integer> datesMapIndex;
    /**
     * Defaults to false; message, the list and the map all start null until set.
     */
    public boolean errorOccurred;
    public String message;

    public HashMap<String, Integer> getDatesMapIndex() {
        return datesMapIndex;
    }

    public ArrayList<EventsDates> getEventsDatesList() {
        return eventsDatesList;
    }

    public String getMessage() {
        return message;
    }

    public boolean isErrorOccurred() {
        return errorOccurred;
    }

    public void setDatesMapIndex(HashMap<String, Integer> datesMapIndex) {
        this.datesMapIndex = datesMapIndex;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    public void setEventsDatesList(ArrayList<EventsDates> eventsDatesList) {
        this.eventsDatesList = eventsDatesList;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
