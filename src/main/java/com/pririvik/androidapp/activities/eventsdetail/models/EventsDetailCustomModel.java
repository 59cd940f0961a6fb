/*
 * Aggregates in one mutable object an EventDetails, four RecentMatchesModel lists, one
 * LiveGamesModel list, a list of EventsFilterModel rows, and an error flag with a message. Every
 * field is public and also has a getter and setter over the same state. Setters store the given
 * reference and getters return it without copying, so a list a caller changes after setting it is
 * changed here too.
 */
package com.pririvik.androidapp.activities.eventsdetail.models;

import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails;
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel;
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel;

import java.util.ArrayList;

public class EventsDetailCustomModel {
    public EventDetails eventDetails;
    /**
     * These are four separate list fields declared together, and each starts null. Nothing here
     * derives the live, upcoming or completed sets from gamesList or checks that they agree.
     */
    public ArrayList<RecentMatchesModel> gamesList, liveGamesDataSet, upcomingGamesDataSet, completedGamesDataSet;
    /**
     * Holds LiveGamesModel elements, unlike liveGamesDataSet, so the two live collections cannot
     * be swapped or merged without conversion.
     */
    public ArrayList<LiveGamesModel> liveGamesList;
    public ArrayList<EventsFilterModel> scheduleFilterViewDataList;

    public String message;
    /**
     * False by default; message stays null unless set, so readers should not assume a message
     * exists when this is false.
     */
    public boolean errorOccurred;

    public ArrayList<RecentMatchesModel> getCompletedGamesDataSet() {
        return completedGamesDataSet;
    }

    public EventDetails getEventDetails() {
        return eventDetails;
    }

    public ArrayList<RecentMatchesModel> getGamesList() {
        return gamesList;
    }

    public ArrayList<RecentMatchesModel> getLiveGamesDataSet() {
        return liveGamesDataSet;
    }

    public ArrayList<LiveGamesModel> getLiveGamesList() {
        return liveGamesList;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<EventsFilterModel> getScheduleFilterViewDataList() {
        return scheduleFilterViewDataList;
    }

    public ArrayList<RecentMatchesModel> getUpcomingGamesDataSet() {
        return upcomingGamesDataSet;
    }

    public boolean isErrorOccurred() {
        return errorOccurred;
    }

    public void setCompletedGamesDataSet(ArrayList<RecentMatchesModel> completedGamesDataSet) {
        this.completedGamesDataSet = completedGamesDataSet;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    public void setEventDetails(EventDetails eventDetails) {
        this.eventDetails = eventDetails;
    }

    public void setGamesList(ArrayList<RecentMatchesModel> gamesList) {
        this.gamesList = gamesList;
    }

    public void setLiveGamesDataSet(ArrayList<RecentMatchesModel> liveGamesDataSet) {
        this.liveGamesDataSet = liveGamesDataSet;
    }

    public void setLiveGamesList(ArrayList<LiveGamesModel> liveGamesList) {
        this.liveGamesList = liveGamesList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScheduleFilterViewDataList(ArrayList<EventsFilterModel> scheduleFilterViewDataList) {
        this.scheduleFilterViewDataList = scheduleFilterViewDataList;
    }

    public void setUpcomingGamesDataSet(ArrayList<RecentMatchesModel> upcomingGamesDataSet) {
        this.upcomingGamesDataSet = upcomingGamesDataSet;
    }
}
