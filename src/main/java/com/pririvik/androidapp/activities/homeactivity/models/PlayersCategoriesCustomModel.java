/*
 * Wraps a success flag, a message and two category lists; it is not Serializable, carries no Gson
 * annotations and has every field public, so callers may set fields directly or through the
 * accessors to the same effect.
 */
package com.pririvik.androidapp.activities.homeactivity.models;

import com.pririvik.androidapp.activities.homeactivity.dto.eventcategoriesdto.EventCategoriesData;
import com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto.PlayersCategoriesData;
import java.util.ArrayList;
import java.util.List;

/**
 * Categories of the rankings (playerCategoriesList) or of an event's draws (eventsCategoriesList).
 */
public class PlayersCategoriesCustomModel {

    public boolean success;
    public String message;
    /**
     * Both lists start null and nothing here fills one from the other, so a reader must check
     * whichever list it expects; the setters take ArrayList, not List.
     */
    public ArrayList<PlayersCategoriesData> playerCategoriesList;
    public ArrayList<EventCategoriesData> eventsCategoriesList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<PlayersCategoriesData> getPlayerCategoriesList() {
        return playerCategoriesList;
    }

    public void setPlayerCategoriesList(ArrayList<PlayersCategoriesData> playerCategoriesList) {
        this.playerCategoriesList = playerCategoriesList;
    }

    public ArrayList<EventCategoriesData> getEventsCategoriesList() {
        return eventsCategoriesList;
    }

    public void setEventsCategoriesList(ArrayList<EventCategoriesData> eventsCategoriesList) {
        this.eventsCategoriesList = eventsCategoriesList;
    }

}
