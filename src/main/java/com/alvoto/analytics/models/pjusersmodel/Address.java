/*
 * Holds a postal address and its coordinates as plain data for Gson, mapping each field to the
 * snake_case key in its @SerializedName. The getters and setters only read or assign fields, so
 * nothing here validates codes, ranges or formats.
 */
package com.alvoto.analytics.models.pjusersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Address {

    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("admin_area")
    @Expose
    private String adminArea;
    @SerializedName("sub_admin_area")
    @Expose
    private String subAdminArea;
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * Latitude and longitude are strings, so values stay exactly as given and no numeric range
     * such as -90 to 90 is checked here.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Starts null, not empty; unset address lines are dropped from Gson's default output, and the
     * getter then returns null.
     */
    @SerializedName("address_lines")
    @Expose
    private List<String> addressLines = null;

    public Address() {
    }

    public List<String> getAddressLines() {
        return addressLines;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocality() {
        return locality;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSubAdminArea() {
        return subAdminArea;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show up in this address.
     */
    public void setAddressLines(List<String> addressLines) {
        this.addressLines = addressLines;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setSubAdminArea(String subAdminArea) {
        this.subAdminArea = subAdminArea;
    }

}
