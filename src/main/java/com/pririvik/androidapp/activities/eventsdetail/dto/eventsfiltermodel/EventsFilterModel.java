/*
 * Plain holder of seven boolean flags and seven strings, with public fields that are also wrapped
 * by getters and setters. Both routes read and write the same state, so a value set directly is
 * what the getter returns. No method checks the flags against each other, so several of them, or
 * none, may be true at once, and callers decide which combination a row carries.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel;

import java.io.Serializable;

/**
 * Serializable works with no extra code because every field is a primitive or a String. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize.
 */
public class EventsFilterModel implements Serializable {

    /**
     * All seven flags start false until a setter or direct assignment changes them.
     */
    public boolean headerItem, tableItem, continentItem, seriesItem, matchStateItem, competitionTypeItem, itemCheckedOnRecyclerView;
    /**
     * All seven strings start null. The second continent code and id are separate fields from the
     * first pair, and nothing requires either pair to be set when the other is.
     */
    public String label, eventCode, continentName, continentId, continentCode, secondContinentCode, secondContinentId;

    public String getContinentCode() {
        return continentCode;
    }

    public String getContinentId() {
        return continentId;
    }

    public String getContinentName() {
        return continentName;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getLabel() {
        return label;
    }

    public String getSecondContinentCode() {
        return secondContinentCode;
    }

    public String getSecondContinentId() {
        return secondContinentId;
    }

    public boolean isCompetitionTypeItem() {
        return competitionTypeItem;
    }

    public boolean isContinentItem() {
        return continentItem;
    }

    public boolean isHeaderItem() {
        return headerItem;
    }

    public boolean isItemCheckedOnRecyclerView() {
        return itemCheckedOnRecyclerView;
    }

    public boolean isMatchStateItem() {
        return matchStateItem;
    }

    public boolean isSeriesItem() {
        return seriesItem;
    }

    public boolean isTableItem() {
        return tableItem;
    }

    public void setCompetitionTypeItem(boolean competitionTypeItem) {
        this.competitionTypeItem = competitionTypeItem;
    }

    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    public void setContinentId(String continentId) {
        this.continentId = continentId;
    }

    public void setContinentItem(boolean continentItem) {
        this.continentItem = continentItem;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setHeaderItem(boolean headerItem) {
        this.headerItem = headerItem;
    }

    public void setItemCheckedOnRecyclerView(boolean itemCheckedOnRecyclerView) {
        this.itemCheckedOnRecyclerView = itemCheckedOnRecyclerView;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMatchStateItem(boolean matchStateItem) {
        this.matchStateItem = matchStateItem;
    }

    public void setSecondContinentCode(String secondContinentCode) {
        this.secondContinentCode = secondContinentCode;
    }

    public void setSecondContinentId(String secondContinentId) {
        this.secondContinentId = secondContinentId;
    }

    public void setSeriesItem(boolean seriesItem) {
        this.seriesItem = seriesItem;
    }

    public void setTableItem(boolean tableItem) {
        this.tableItem = tableItem;
    }
}
