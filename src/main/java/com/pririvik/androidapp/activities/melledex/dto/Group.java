/*
 * Describes one group inside an Event: a type, a full name, and two lists, one of Match and one of
 * Participant. Gson fills all four, and either list stays null when its key is absent, which
 * differs from an empty list.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Group {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("groupFullName")
    private String groupFullName;
    /**
     * Null when the key is missing, so a caller counting matches must guard first.
     */
    @Expose
    @SerializedName("matches")
    private List<Match> matches = null;
    /**
     * Null when the key is missing, so guard before reading its size.
     */
    @Expose
    @SerializedName("participants")
    private List<Participant> participants = null;

    public String getGroupFullName() {
        return groupFullName;
    }

    public List<Match> getMatches() {
        return matches;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public String getType() {
        return type;
    }

    public void setGroupFullName(String groupFullName) {
        this.groupFullName = groupFullName;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public void setType(String type) {
        this.type = type;
    }
}
