/*
 * Holds only a player id read from the "playerId" key; the getter and setter read and write that
 * one field without checks.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerlistdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A favourite player looked up by id.
 */
public class MelvoZoProfileData implements Serializable {

    @SerializedName("playerId")
    @Expose
    private String playerId;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

}
