/*
 * Wraps the outcome of a player profile load: a list of profile records, a message and an error
 * flag, exposed both as public fields and through getters and setters.
 */
package com.pririvik.androidapp.activities.playerprofile.models;

import com.pririvik.androidapp.activities.playerprofile.dto.PlayerProfileDTO;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerProfileModel implements Serializable {
    public ArrayList<PlayerProfileDTO> playerDataList;
    public String message;
    /**
     * Starts false, and the list and message start null until set.
     */
    public boolean didErrorOccurred;
    public PlayerProfileModel() {
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PlayerProfileDTO> getPlayerDataList() {
        return playerDataList;
    }

    public boolean isDidErrorOccurred() {
        return didErrorOccurred;
    }

    /**
     * Returns the same message as getMessage despite the boolean-style name.
     */
    public String isMessage() {
        return message;
    }

    public void setDidErrorOccurred(boolean didErrorOccurred) {
        this.didErrorOccurred = didErrorOccurred;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlayerDataList(ArrayList<PlayerProfileDTO> playerDataList) {
        this.playerDataList = playerDataList;
    }
}
