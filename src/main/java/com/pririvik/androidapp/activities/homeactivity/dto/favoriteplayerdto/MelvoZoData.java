/*
 * Holds one favourite player: Gson fills the six keyed fields, and the list keeps its row tick in
 * the same object, so parsed data and selection state travel together when the instance is
 * serialized or passed on.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One player of the favourite-players list; itemCheckedOnRecyclerView is the tick of the list row.
 */
public class MelvoZoData implements Serializable {

    /**
     * dataId and id are separate keys; no accessor ties one to the other.
     */
    @SerializedName("dataId")
    @Expose
    private String dataId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    /**
     * "MS", "WS", ...
     */
    @SerializedName("subEvent")
    @Expose
    private String subEvent;
    /**
     * Set by the client.
     */
    public boolean itemCheckedOnRecyclerView;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Returns the raw code; comparing it with a code such as "MS" by equals is case-sensitive, and
     * null matches nothing.
     */
    public String getSubEvent() {
        return subEvent;
    }

    public void setSubEvent(String subEvent) {
        this.subEvent = subEvent;
    }

    public boolean isItemCheckedOnRecyclerView() {
        return itemCheckedOnRecyclerView;
    }

    public void setItemCheckedOnRecyclerView(boolean itemCheckedOnRecyclerView) {
        this.itemCheckedOnRecyclerView = itemCheckedOnRecyclerView;
    }

}
