/*
 * Pairs career figures with year-to-date figures, each nested object parsed by Gson from its own
 * key.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stat implements Serializable{

    @SerializedName("career")
    @Expose
    private Career career;
    /**
     * Left null when the key is absent, independently of career, so check each one for null
     * separately.
     */
    @SerializedName("yearToDate")
    @Expose
    private YearToDate yearToDate;

    public Career getCareer() {
        return career;
    }

    public void setCareer(Career career) {
        this.career = career;
    }

    public YearToDate getYearToDate() {
        return yearToDate;
    }

    public void setYearToDate(YearToDate yearToDate) {
        this.yearToDate = yearToDate;
    }

}
