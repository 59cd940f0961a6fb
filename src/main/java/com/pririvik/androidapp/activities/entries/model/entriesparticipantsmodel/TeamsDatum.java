/*
 * Represents one team entry. Gson fills name, teamId, countryCode, rank, order, isQualifier and
 * rankPoints from JSON, and the remaining public fields mark how the entry is shown. Those display
 * fields let a list mix real teams with rows flagged as a header (with headerLabel), a WR header
 * or a single player, each with a color code. The class is Serializable, so default Java
 * serialization writes every non-transient field, display flags included.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamsDatum implements Serializable,Comparable<TeamsDatum> {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("teamId")
    private String teamId;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    /**
     * rank, order and rankPoints are boxed Integers and read as null when their keys are missing.
     * Unboxing them without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("rank")
    private Integer rank;
    @Expose
    @SerializedName("order")
    private Integer order;
    /**
     * Bound to the JSON key isQualifier. Null when that key is absent, so getIsQualifier() may
     * return null.
     */
    @Expose
    @SerializedName("isQualifier")
    private Boolean qualifier;

    @Expose
    @SerializedName("rankPoints")
    private Integer rankPoints;


    public boolean headerItem;
    public String  headerLabel;
    public boolean wrHeaderItem;

    public boolean singlePlayerItem;
    /**
     * Stored as text exactly as assigned. Nothing here checks its format.
     */
    public String  colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public Boolean getIsQualifier() {
        return qualifier;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getRankPoints() {
        return rankPoints;
    }

    public String getTeamId() {
        return teamId;
    }

    public boolean isHeaderItem() {
        return headerItem;
    }

    public boolean isSinglePlayerItem() {
        return singlePlayerItem;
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

    public void setHeaderItem(boolean headerItem) {
        this.headerItem = headerItem;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public void setIsQualifier(Boolean qualifier) {
        this.qualifier = qualifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRankPoints(Integer rankPoints) {
        this.rankPoints = rankPoints;
    }

    public void setSinglePlayerItem(boolean singlePlayerItem) {
        this.singlePlayerItem = singlePlayerItem;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setWRHeaderItem(boolean wrHeaderItem) {
        this.wrHeaderItem = wrHeaderItem;
    }

    @Override
    public int compareTo(TeamsDatum datum) {
        return 0;
    }
}
