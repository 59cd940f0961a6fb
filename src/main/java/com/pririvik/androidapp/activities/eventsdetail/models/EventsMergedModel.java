/*
 * Pairs either a Single or a Double match entry with its table number, match number and Date, and
 * doubleType records which of the two applies. compareTo orders entries by date first and then by
 * the integer table number, so a sorted list of these runs chronologically with table order inside
 * each time slot. Fields are public and also have getters and setters.
 */
package com.pririvik.androidapp.activities.eventsdetail.models;

import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Single;

import java.util.Date;

public class EventsMergedModel implements Comparable<EventsMergedModel> {

    public Single singleModel;
    /**
     * Written fully qualified because an unqualified Double would resolve to the implicitly
     * imported java.lang.Double.
     */
    public com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Double doubleModel;
    public String tableNumber, matchNumber;
    public Date dateOfMatch;
    /**
     * compareTo reads this int rather than tableNumber. Nothing here keeps the two in step, and
     * the int is 0 until set.
     */
    public int tableNumberInInteger;
    public boolean doubleType;

    public Date getDateOfMatch() {
        return dateOfMatch;
    }

    public com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Double getDoubleModel() {
        return doubleModel;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public Single getSingleModel() {
        return singleModel;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public int getTableNumberInInteger() {
        return tableNumberInInteger;
    }

    public boolean isDoubleType() {
        return doubleType;
    }

    public void setDateOfMatch(Date dateOfMatch) {
        this.dateOfMatch = dateOfMatch;
    }

    public void setDoubleModel(com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Double doubleModel) {
        this.doubleModel = doubleModel;
    }

    public void setDoubleType(boolean doubleType) {
        this.doubleType = doubleType;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public void setSingleModel(Single singleModel) {
        this.singleModel = singleModel;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public void setTableNumberInInteger(int tableNumberInInteger) {
        this.tableNumberInInteger = tableNumberInInteger;
    }

    /**
     * When both dates exist, Date order decides, so a 10:00 match sorts before a 12:00 one. A tie,
     * or two undated entries, falls to table order: tables 3 and 7 give Integer.compare(3, 7) =
     * -1. Entries with equal date and table compare as 0 even when otherwise different, so a
     * sorted set keeps only one of them. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(EventsMergedModel eventsMergedModel) {
        // A match with no date sorts after every dated match; two undated matches compare by table number.
        int dateCompare = (this.getDateOfMatch() == null ? 1 : 0) - (eventsMergedModel.getDateOfMatch() == null ? 1 : 0);
        if (this.getDateOfMatch() != null && eventsMergedModel.getDateOfMatch() != null)
            dateCompare = this.getDateOfMatch().compareTo(eventsMergedModel.getDateOfMatch());

        if (dateCompare == 0) return Integer.compare(this.getTableNumberInInteger(), eventsMergedModel.getTableNumberInInteger());
        else return dateCompare;
    }
}
