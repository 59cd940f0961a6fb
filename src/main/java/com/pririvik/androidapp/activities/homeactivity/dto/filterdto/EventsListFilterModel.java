/*
 * Plain model for one row of an events filter list: a label plus flags that mark the row as a
 * header, series or continent entry. It uses no Gson annotations, and each setter changes only its
 * own flag, so nothing stops several flags from being true at once.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.filterdto;

import java.io.Serializable;

public class EventsListFilterModel implements Serializable {

    public boolean isHeaderItem;
    public boolean isSeriesItem;
    public boolean isContinentItem;
    public String label;

    public String getLabel() {
        return label;
    }

    public boolean isContinentItem() {
        return isContinentItem;
    }

    public boolean isHeaderItem() {
        return isHeaderItem;
    }

    public boolean isSeriesItem() {
        return isSeriesItem;
    }

    public void setContinentItem(boolean continentItem) {
        isContinentItem = continentItem;
    }

    public void setHeaderItem(boolean headerItem) {
        isHeaderItem = headerItem;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSeriesItem(boolean seriesItem) {
        isSeriesItem = seriesItem;
    }


}
