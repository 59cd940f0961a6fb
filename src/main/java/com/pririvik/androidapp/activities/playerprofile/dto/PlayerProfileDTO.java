/*
 * Wraps a player profile reply: Gson fills success, message and data from the JSON keys, while the
 * remaining public fields hold values attached after parsing, namely boolean flags, maps and lists
 * of stats and recent matches, and two int heights. The class computes nothing itself; each getter
 * returns the stored reference and each setter replaces it. Because the extra fields lack @Expose,
 * a Gson built to require it ignores them, so they keep Java defaults of false, null and 0 until
 * set.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.playerprofile.models.PlayerStatsCustomModel;
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implementing Serializable means Java serialization of an instance also walks PlayerData,
 * PlayerStatsCustomModel and RecentMatchesModel, and it throws NotSerializableException at runtime
 * if any of them is not serializable.
 */
public class PlayerProfileDTO implements Serializable {

    /**
     * Boxed, so it is null when the key is absent, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The nested player payload; it stays null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private PlayerData data;

    /**
     * These flags all start false and are never read inside this class, so their meaning comes
     * entirely from the code that sets and checks them.
     */
    public boolean headerItem;

    public boolean descriptionItem;

    public boolean statsTabItem;

    public boolean recentMatchTabItem;

    public boolean doublesItem;

    /**
     * Null until assigned; the String keys are chosen by whoever builds the map, and nothing here
     * fixes or validates them.
     */
    public HashMap<String, ArrayList<PlayerStatsCustomModel>> statsMap;

    public boolean moreMatchResultsItem;

    /**
     * Like statsMap, this map is replaced wholesale by its setter and never merged.
     */
    public HashMap<String, ArrayList<RecentMatchesModel>> recentMatchesMap;

    public boolean recentMatchItemForDoubleRequest;

    public ArrayList<PlayerStatsCustomModel> statsArrayList;

    /**
     * Despite the name, this list holds RecentMatchesModel entries, not the Double DTO from this
     * package.
     */
    public ArrayList<RecentMatchesModel> doublesArrayList;

    /**
     * Both heights default to 0 when never set, and this class fixes no unit for them.
     */
    public int recentMatchHeightForSingles;

    public int recentMatchHeightForDoubles;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PlayerData getData() {
        return data;
    }

    public void setData(PlayerData data) {
        this.data = data;
    }

    public boolean isHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(boolean headerItem) {
        this.headerItem = headerItem;
    }

    public boolean isDescriptionItem() {
        return descriptionItem;
    }

    public void setDescriptionItem(boolean descriptionItem) {
        this.descriptionItem = descriptionItem;
    }

    public boolean isStatsTabItem() {
        return statsTabItem;
    }

    public void setStatsTabItem(boolean statsTabItem) {
        this.statsTabItem = statsTabItem;
    }

    public boolean isRecentMatchTabItem() {
        return recentMatchTabItem;
    }

    public void setRecentMatchTabItem(boolean recentMatchTabItem) {
        this.recentMatchTabItem = recentMatchTabItem;
    }

    public boolean isDoublesItem() {
        return doublesItem;
    }

    public void setDoublesItem(boolean doublesItem) {
        this.doublesItem = doublesItem;
    }

    /**
     * Returns the live map, so entries added or removed through it change this object's state.
     */
    public HashMap<String, ArrayList<PlayerStatsCustomModel>> getStatsMap() {
        return statsMap;
    }

    public void setStatsMap(HashMap<String, ArrayList<PlayerStatsCustomModel>> statsMap) {
        this.statsMap = statsMap;
    }

    public boolean isMoreMatchResultsItem() {
        return moreMatchResultsItem;
    }

    public void setMoreMatchResultsItem(boolean moreMatchResultsItem) {
        this.moreMatchResultsItem = moreMatchResultsItem;
    }

    public HashMap<String, ArrayList<RecentMatchesModel>> getRecentMatchesMap() {
        return recentMatchesMap;
    }

    public void setRecentMatchesMap(HashMap<String, ArrayList<RecentMatchesModel>> recentMatchesMap) {
        this.recentMatchesMap = recentMatchesMap;
    }

    public boolean isRecentMatchItemForDoubleRequest() {
        return recentMatchItemForDoubleRequest;
    }

    public void setRecentMatchItemForDoubleRequest(boolean recentMatchItemForDoubleRequest) {
        this.recentMatchItemForDoubleRequest = recentMatchItemForDoubleRequest;
    }

    public ArrayList<PlayerStatsCustomModel> getStatsArrayList() {
        return statsArrayList;
    }

    public void setStatsArrayList(ArrayList<PlayerStatsCustomModel> statsArrayList) {
        this.statsArrayList = statsArrayList;
    }

    public ArrayList<RecentMatchesModel> getDoublesArrayList() {
        return doublesArrayList;
    }

    public void setDoublesArrayList(ArrayList<RecentMatchesModel> doublesArrayList) {
        this.doublesArrayList = doublesArrayList;
    }

    public int getRecentMatchHeightForSingles() {
        return recentMatchHeightForSingles;
    }

    public void setRecentMatchHeightForSingles(int recentMatchHeightForSingles) {
        this.recentMatchHeightForSingles = recentMatchHeightForSingles;
    }

    public int getRecentMatchHeightForDoubles() {
        return recentMatchHeightForDoubles;
    }

    public void setRecentMatchHeightForDoubles(int recentMatchHeightForDoubles) {
        this.recentMatchHeightForDoubles = recentMatchHeightForDoubles;
    }
}
