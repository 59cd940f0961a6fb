package com.pririvik.androidapp.activities.playerprofile.models;

import java.io.Serializable;

/**
 * One stats box of the profile: a label, its value and an optional second value (null when the
 * box has none). Serializable because the stats lists are passed as fragment arguments.
 */
public class PlayerStatsCustomModel implements Serializable {

    private String label;
    private String value;
    private String secondValue;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }
}
