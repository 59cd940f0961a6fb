/*
 * Holds one country record read from JSON, plus view state for a list that mixes continent rows,
 * country rows and header rows. Gson fills the six annotated fields from the keys named in
 * @SerializedName. The public fields without annotations hold the extra row data: continent codes,
 * header text, checked state and full flag URL. They can be written directly or through the
 * setters. compareTo orders records by country name, so a list of them can be sorted with the
 * standard sort methods, and records with no name sort first.
 */
package com.pririvik.androidapp.activities.homeactivity.dto.countries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CountriesDTO implements Comparable<CountriesDTO> {

    /**
     * Boxed Integer, so it stays null when the JSON lacks the key, unlike the primitive flags
     * below, which default to false.
     */
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("telCode")
    @Expose
    private String telCode;

    /**
     * Unlike countryId, this id is held as a String.
     */
    @SerializedName("continentId")
    @Expose
    private String continentId;

    /**
     * Nothing keeps these row-kind flags exclusive; each setter changes only its own flag, so a
     * record can have several of them set or none.
     */
    public boolean isContinentItem;
    public boolean isCountryItem;
    public boolean isHeaderType;
    public boolean isItemChecked;
    public String headerText;
    public String continentCode;
    public String continentName;
    public String secondContinentCode;
    public String secondContinentId;
    public String completeFlagURL;

    /**
     * The getter returns the same map reference that the setter stores, so changes made through
     * either side are seen by the other; the field is null until set.
     */
    public HashMap<String,Integer> checkedCheckboxesMap;



    public HashMap<String, Integer> getCheckedCheckboxesMap() {
        return checkedCheckboxesMap;
    }



    public String getCompleteFlagURL() {
        return completeFlagURL;
    }

    public String getContinentCode() {
        return continentCode;
    }

    public String getContinentId() {
        return continentId;
    }

    public String getContinentName() {
        return continentName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getFlag() {
        return flag;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getSecondContinentCode() {
        return secondContinentCode;
    }

    public String getSecondContinentId() {
        return secondContinentId;
    }

    public String getTelCode() {
        return telCode;
    }

    public boolean isContinentItem() {
        return isContinentItem;
    }

    public boolean isCountryItem() {
        return isCountryItem;
    }

    public boolean isHeaderType() {
        return isHeaderType;
    }

    public boolean isItemChecked() {
        return isItemChecked;
    }

    public void setCheckedCheckboxesMap(HashMap<String, Integer> checkedCheckboxesMap) {
        this.checkedCheckboxesMap = checkedCheckboxesMap;
    }



    public void setCompleteFlagURL(String completeFlagURL) {
        this.completeFlagURL = completeFlagURL;
    }

    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    public void setContinentId(String continentId) {
        this.continentId = continentId;
    }

    public void setContinentItem(boolean continentItem) {
        isContinentItem = continentItem;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryItem(boolean countryItem) {
        isCountryItem = countryItem;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setHeaderType(boolean headerType) {
        isHeaderType = headerType;
    }

    public void setItemChecked(boolean itemChecked) {
        isItemChecked = itemChecked;
    }

    public void setSecondContinentCode(String secondContinentCode) {
        this.secondContinentCode = secondContinentCode;
    }

    public void setSecondContinentId(String secondContinentId) {
        this.secondContinentId = secondContinentId;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    /**
     * Sorts by country name with String.compareTo, which compares UTF-16 code units and so is
     * case-sensitive: "Zambia" sorts before "austria" because 'Z' (90) is less than 'a' (97). The
     * argument o must not be null, or o.getCountryName() throws NullPointerException.
     */
    @Override
    public int compareTo(CountriesDTO o) {

        if (o.getCountryName() != null && getCountryName()!= null) {

            return this.getCountryName().compareTo(o.getCountryName());
        }
        // Null names sort first: both null gives 0, only this one null gives -1, and only o null
        // gives 1; for example, sorting [null, "Peru", null] yields [null, null, "Peru"].
        return getCountryName() == null ? (o.getCountryName() == null ? 0 : -1) : 1;
    }
}
