/*
 * Holds a table's city, country, name and match time as four Strings, with getters and setters
 * that only return or assign them. BracketsCustomDataSet keeps one instance per match. Because
 * every field is a String, this object serializes without needing other classes.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model;

import java.io.Serializable;

public class TableData implements Serializable {
    public String tableCity;
    public String tableCountry;
    public String tableName;
    /**
     * Stored as given, with no time parsing or format check.
     */
    public String tableMatchTime;

    public String getTableCity() {
        return tableCity;
    }

    public String getTableCountry() {
        return tableCountry;
    }

    public String getTableMatchTime() {
        return tableMatchTime;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableCity(String tableCity) {
        this.tableCity = tableCity;
    }

    public void setTableCountry(String tableCountry) {
        this.tableCountry = tableCountry;
    }

    public void setTableMatchTime(String tableMatchTime) {
        this.tableMatchTime = tableMatchTime;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
