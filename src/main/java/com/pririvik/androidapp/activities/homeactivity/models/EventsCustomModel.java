/*
 * Bundles one events result: the events list, its filter list, an error flag with a message, and a
 * scroll position. Every field is public and also has a getter and setter, so direct access and
 * the accessors read and write the same state. Nothing here checks the values or keeps them
 * consistent, so a caller may set errorOccurred while also supplying a list.
 */
package com.pririvik.androidapp.activities.homeactivity.models;

import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel;
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData;

import java.util.ArrayList;

public class EventsCustomModel {
    /**
     * Both lists stay null until assigned, and the getters hand back the stored list itself rather
     * than a copy, so changes made through a returned list show up in this model.
     */
    public ArrayList<EventsData> eventsDTOArrayList;
    public ArrayList<EventsFilterModel> filtersArrayList;
    public boolean errorOccurred;
    public String message;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit request for
     * position 0.
     */
    public int scrollToPosition;

    public ArrayList<EventsData> getEventsDTOArrayList() {
        return eventsDTOArrayList;
    }

    public void setEventsDTOArrayList(ArrayList<EventsData> eventsDTOArrayList) {
        this.eventsDTOArrayList = eventsDTOArrayList;
    }

    public boolean isErrorOccurred() {
        return errorOccurred;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<EventsFilterModel> getFiltersArrayList() {
        return filtersArrayList;
    }

    public void setFiltersArrayList(ArrayList<EventsFilterModel> filtersArrayList) {
        this.filtersArrayList = filtersArrayList;
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }
}
