/*
 * Holds one ranking entry: rank, points and ranking-period fields parsed by Gson, a list of
 * PlayerDetails for the players in the entry, and public fields with no Gson annotations that
 * carry display state. The display state is a set of boolean flags naming which kind of row the
 * entry is shown as (featured, doubles, search, last-updated date and others). It also includes
 * picture, country code and last-update date strings. All annotated values are kept as strings, so
 * any numeric use needs parsing by the caller.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlayersListData implements Serializable {


    /**
     * Every ranking value here is a String, and comparing them as text misorders numbers. For
     * example, "10".compareTo("9") is negative because '1' comes before '9', so sort on parsed
     * integers instead.
     */
    @SerializedName("rankingPointsYtd")
    @Expose
    private String rankingPointsYtd;
    @SerializedName("currentRank")
    @Expose
    private String currentRank;
    @SerializedName("previousRank")
    @Expose
    private String previousRank;
    /**
     * Stored as given in the JSON; nothing here derives it from currentRank and previousRank, so
     * it can disagree with their difference.
     */
    @SerializedName("rankingDifference")
    @Expose
    private String rankingDifference;
    @SerializedName("points")
    @Expose
    private String points;
    /**
     * Month, week and year are three independent strings; none is checked against the others.
     */
    @SerializedName("rankingMonth")
    @Expose
    private String rankingMonth;
    @SerializedName("rankingWeek")
    @Expose
    private String rankingWeek;
    @SerializedName("rankingYear")
    @Expose
    private String rankingYear;
    @SerializedName("categoryCode")
    @Expose
    private String categoryCode;
    @SerializedName("subEventCode")
    @Expose
    private String subEventCode;
    @SerializedName("ageCategoryCode")
    @Expose
    private String ageCategoryCode;
    /**
     * Uses the same key name "data" as PlayersData, but here it holds the players of this entry,
     * and it is null when the key is absent. Java serialization of this Serializable class needs
     * the list object to be serializable too; the ArrayList that Gson creates for a List field is.
     */
    @SerializedName("data")
    @Expose
    private List<PlayerDetails> data = null;
    @SerializedName("rankingPosition")
    @Expose
    private String rankingPosition;

    @SerializedName("id")
    @Expose
    private String id;


    /**
     * These four strings carry no Gson annotations. This countryCode is separate from the
     * countryCode in each PlayerDetails of data, and nothing copies one into the other.
     */
    public String firstPlayerPicture, secondPlayerPicture, countryCode, lastUpdatedDate;

    /**
     * Each flag defaults to false and its setter changes only that flag, so nothing keeps them
     * exclusive; if more than one is true, which one counts depends on the order a reader tests
     * them in.
     */
    public boolean isFeaturedItem,
            isFeaturedDoubleItem,
            isNormalItem,
            isFeaturedDoublesPlayers,
            isDoublesPlayersSameCountry,
            isDoublesPlayersDifferentCountry,
            isMelvoZoSingleItem,
            isMelvoZoDoubleItem,
            isSearchSingleItem,
            isSearchDoubleItem,
            isLastUpdatedDateItem;


    public String getAgeCategoryCode() {
        return ageCategoryCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    /**
     * Returns the list itself, not a copy, so changes to it change this entry.
     */
    public List<PlayerDetails> getData() {
        return data;
    }

    public String getFirstPlayerPicture() {
        return firstPlayerPicture;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getPoints() {
        return points;
    }

    public String getPreviousRank() {
        return previousRank;
    }

    public String getRankingDifference() {
        return rankingDifference;
    }

    public String getRankingMonth() {
        return rankingMonth;
    }

    public String getRankingPointsYtd() {
        return rankingPointsYtd;
    }

    public String getRankingPosition() {
        return rankingPosition;
    }

    public String getRankingWeek() {
        return rankingWeek;
    }

    public String getRankingYear() {
        return rankingYear;
    }

    public String getSecondPlayerPicture() {
        return secondPlayerPicture;
    }

    public String getSubEventCode() {
        return subEventCode;
    }

    public boolean isDoublesPlayersDifferentCountry() {
        return isDoublesPlayersDifferentCountry;
    }

    public boolean isDoublesPlayersSameCountry() {
        return isDoublesPlayersSameCountry;
    }

    public boolean isMelvoZoDoubleItem() {
        return isMelvoZoDoubleItem;
    }

    public boolean isMelvoZoSingleItem() {
        return isMelvoZoSingleItem;
    }

    public boolean isFeaturedDoubleItem() {
        return isFeaturedDoubleItem;
    }

    public boolean isFeaturedDoublesPlayers() {
        return isFeaturedDoublesPlayers;
    }

    public boolean isFeaturedItem() {
        return isFeaturedItem;
    }

    public boolean isLastUpdatedDateItem() {
        return isLastUpdatedDateItem;
    }

    public boolean isNormalItem() {
        return isNormalItem;
    }

    public boolean isSearchDoubleItem() {
        return isSearchDoubleItem;
    }

    public boolean isSearchSingleItem() {
        return isSearchSingleItem;
    }

    public void setAgeCategoryCode(String ageCategoryCode) {
        this.ageCategoryCode = ageCategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrentRank(String currentRank) {
        this.currentRank = currentRank;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<PlayerDetails> data) {
        this.data = data;
    }

    public void setDoublesPlayersDifferentCountry(boolean doublesPlayersDifferentCountry) {
        isDoublesPlayersDifferentCountry = doublesPlayersDifferentCountry;
    }

    public void setDoublesPlayersSameCountry(boolean doublesPlayersSameCountry) {
        isDoublesPlayersSameCountry = doublesPlayersSameCountry;
    }

    public void setMelvoZoDoubleItem(boolean melvoZoDoubleItem) {
        isMelvoZoDoubleItem = melvoZoDoubleItem;
    }

    public void setMelvoZoSingleItem(boolean melvoZoSingleItem) {
        isMelvoZoSingleItem = melvoZoSingleItem;
    }

    public void setFeaturedDoubleItem(boolean featuredDoubleItem) {
        isFeaturedDoubleItem = featuredDoubleItem;
    }

    public void setFeaturedDoublesPlayers(boolean featuredDoublesPlayers) {
        isFeaturedDoublesPlayers = featuredDoublesPlayers;
    }

    public void setFeaturedItem(boolean featuredItem) {
        isFeaturedItem = featuredItem;
    }

    public void setFirstPlayerPicture(String firstPlayerPicture) {
        this.firstPlayerPicture = firstPlayerPicture;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setLastUpdatedDateItem(boolean lastUpdatedDateItem) {
        isLastUpdatedDateItem = lastUpdatedDateItem;
    }

    public void setNormalItem(boolean normalItem) {
        isNormalItem = normalItem;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPreviousRank(String previousRank) {
        this.previousRank = previousRank;
    }

    public void setRankingDifference(String rankingDifference) {
        this.rankingDifference = rankingDifference;
    }

    public void setRankingMonth(String rankingMonth) {
        this.rankingMonth = rankingMonth;
    }

    public void setRankingPointsYtd(String rankingPointsYtd) {
        this.rankingPointsYtd = rankingPointsYtd;
    }

    public void setRankingPosition(String rankingPosition) {
        this.rankingPosition = rankingPosition;
    }

    public void setRankingWeek(String rankingWeek) {
        this.rankingWeek = rankingWeek;
    }

    public void setRankingYear(String rankingYear) {
        this.rankingYear = rankingYear;
    }

    public void setSearchDoubleItem(boolean searchDoubleItem) {
        isSearchDoubleItem = searchDoubleItem;
    }

    public void setSearchSingleItem(boolean searchSingleItem) {
        isSearchSingleItem = searchSingleItem;
    }

    public void setSecondPlayerPicture(String secondPlayerPicture) {
        this.secondPlayerPicture = secondPlayerPicture;
    }

    public void setSubEventCode(String subEventCode) {
        this.subEventCode = subEventCode;
    }




}
