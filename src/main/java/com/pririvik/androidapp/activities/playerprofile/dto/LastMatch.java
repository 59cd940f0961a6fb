/*
 * A single match record as Gson parses it, with the JSON keys isWinner, isDraw and isPostponed
 * mapped onto boolean fields and points mapped onto winPoints. The date, title, verses and points
 * stay raw Strings, so any formatting or arithmetic happens in the caller.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastMatch implements Serializable{

    @SerializedName("matchId")
    @Expose
    private String matchId;
    @SerializedName("eventId")
    @Expose
    private String eventId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("verses")
    @Expose
    private String verses;

    /**
     * A primitive boolean: when isWinner is absent or null it stays false, which looks the same as
     * an explicit false, and the same holds for draw and isPostponed.
     */
    @SerializedName("isWinner")
    @Expose
    private boolean winner;

    @SerializedName("isDraw")
    @Expose
    private boolean draw;

    /**
     * This field keeps the "is" prefix, so its accessors are isPostponed() and setPostponed(),
     * while the winner and draw fields drop it and still expose isWinner() and isDraw().
     */
    @SerializedName("isPostponed")
    @Expose
    private boolean isPostponed;

    /**
     * The JSON key "points" lands in a field named winPoints, so renaming the field does not
     * change what is parsed, but editing the annotation does.
     */
    @SerializedName("points")
    @Expose
    private String winPoints;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getEventId() {return eventId;}

    public void setEventId(String eventId) {this.eventId = eventId;}

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVerses() {
        return verses;
    }

    public void setVerses(String verses) {
        this.verses = verses;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public String getWinPoints() {
        return winPoints;
    }

    public void setWinPoints(String winPoints) {
        this.winPoints = winPoints;
    }

    public boolean isPostponed() {
        return isPostponed;
    }

    public void setPostponed(boolean postponed) {
        isPostponed = postponed;
    }
}
