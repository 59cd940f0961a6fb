/*
 * Holds one row of an entries list. Ten fields are filled by Gson from JSON keys; the rest are
 * plain public fields with no annotations, namely boolean flags named for kinds of row and strings
 * for split names, a colour code and a header label. Rows sort by their order string through
 * compareTo. Because the class is Serializable, Java serialization carries every non-transient
 * field, annotated or not.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NormalPlayersData implements Serializable, Comparable<NormalPlayersData> {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * Like order and the ids, rank stays a string exactly as sent, so any numeric use needs
     * parsing first.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    /**
     * compareTo orders rows by this string character by character, so "10" sorts before "9".
     */
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("playerId")
    @Expose
    private String playerId;
    @SerializedName("teamId")
    @Expose
    private String teamId;
    /**
     * The JSON key isQualifier maps to qualifier. As a Boolean wrapper it stays null when the key
     * is absent, so true, false and missing remain three distinct states.
     */
    @SerializedName("isQualifier")
    @Expose
    private Boolean qualifier;
    @SerializedName("secondPlayerName")
    @Expose
    private String secondPlayerName;
    @SerializedName("secondPlayerCountryCode")
    @Expose
    private String secondPlayerCountryCode;

    @SerializedName("secondPlayerRank")
    @Expose
    private String secondPlayerRank;
    public boolean wrHeaderItem;
    public boolean headerItem;
    public boolean staticHeaderItem;
    public String colorCode;
    public boolean singlePlayerItem;
    public boolean doubleSameCountryItem;
    public boolean doubleDifferentCountryItem;
    /**
     * Unlike the annotated second-player name, country code and rank above, secondPlayerId and the
     * split name fields below are plain public fields. They can be written directly as well as
     * through their setters.
     */
    public String secondPlayerId;
    public String firstName;
    public String lastName;
    public String secondPlayerFirstName;
    public String secondPlayerLastName;
    public String headerLabel;

    public String getColorCode() {
        return colorCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Returns the wrapper itself, so callers check for null or use Boolean.TRUE.equals before
     * treating it as a boolean.
     */
    public Boolean getQualifier() {
        return qualifier;
    }

    public String getRank() {
        return rank;
    }

    public String getSecondPlayerCountryCode() {
        return secondPlayerCountryCode;
    }

    public String getSecondPlayerFirstName() {
        return secondPlayerFirstName;
    }

    public String getSecondPlayerId() {
        return secondPlayerId;
    }

    public String getSecondPlayerLastName() {
        return secondPlayerLastName;
    }

    public String getSecondPlayerName() {
        return secondPlayerName;
    }

    public String getSecondPlayerRank() {
        return secondPlayerRank;
    }

    public String getTeamId() {
        return teamId;
    }

    public boolean isDoubleDifferentCountryItem() {
        return doubleDifferentCountryItem;
    }

    public boolean isDoubleSameCountryItem() {
        return doubleSameCountryItem;
    }

    public boolean isHeaderItem() {
        return headerItem;
    }

    public boolean isSinglePlayerItem() {
        return singlePlayerItem;
    }

    public boolean isStaticHeaderItem() {
        return staticHeaderItem;
    }

    public boolean isWRHeaderItem() {
        return wrHeaderItem;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDoubleDifferentCountryItem(boolean doubleDifferentCountryItem) {
        this.doubleDifferentCountryItem = doubleDifferentCountryItem;
    }

    public void setDoubleSameCountryItem(boolean doubleSameCountryItem) {
        this.doubleSameCountryItem = doubleSameCountryItem;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHeaderItem(boolean headerItem) {
        this.headerItem = headerItem;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setQualifier(Boolean qualifier) {
        this.qualifier = qualifier;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSecondPlayerCountryCode(String secondPlayerCountryCode) {
        this.secondPlayerCountryCode = secondPlayerCountryCode;
    }

    public void setSecondPlayerFirstName(String secondPlayerFirstName) {
        this.secondPlayerFirstName = secondPlayerFirstName;
    }

    public void setSecondPlayerId(String secondPlayerId) {
        this.secondPlayerId = secondPlayerId;
    }

    public void setSecondPlayerLastName(String secondPlayerLastName) {
        this.secondPlayerLastName = secondPlayerLastName;
    }

    public void setSecondPlayerName(String secondPlayerName) {
        this.secondPlayerName = secondPlayerName;
    }

    public void setSecondPlayerRank(String secondPlayerRank) {
        this.secondPlayerRank = secondPlayerRank;
    }

    public void setSinglePlayerItem(boolean singlePlayerItem) {
        this.singlePlayerItem = singlePlayerItem;
    }

    public void setStaticHeaderItem(boolean staticHeaderItem) {
        this.staticHeaderItem = staticHeaderItem;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setWRHeaderItem(boolean wrHeaderItem) {
        this.wrHeaderItem = wrHeaderItem;
    }

    @Override
    public int compareTo(NormalPlayersData o) {
        // If either row's order is null, the pair counts as equal whatever the other holds. For
        // example, null against "3" gives 0, and so does "3" against null.
        if (getOrder() == null || o.getOrder() == null) {
            return 0;
        }
        // When both orders are present, String.compareTo compares them by character. So "2"
        // against "10" gives a positive result and the "10" row sorts first; equal strings give 0.
        return getOrder().compareTo(o.getOrder());
    }
}
