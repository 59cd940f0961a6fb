package com.pririvik.androidapp.activities.homeactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A player tagged in a feed item or photo. name is split into firstName and lastName, and
 * countryFlagURL is filled from the country list, after parsing.
 */
public class Participant implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("data")
    @Expose
    private Data_ data;
    /**
     * The tagged player's id: PlayerNameClickListener opens the profile with it.
     */
    @SerializedName("playerId")
    @Expose
    public String playerId;
    /**
     * Filled by the client after parsing.
     */
    public String firstName;
    public String lastName;
    public String countryFlagURL;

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

    public Data_ getData() {
        return data;
    }

    public void setData(Data_ data) {
        this.data = data;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountryFlagURL() {
        return countryFlagURL;
    }

    public void setCountryFlagURL(String countryFlagURL) {
        this.countryFlagURL = countryFlagURL;
    }

}
