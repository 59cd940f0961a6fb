package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's favourite players, as listed by the updated favourite players call.
 * gender is "M" or "F"; nationality is the country code used for the flag.
 */
public class MelvoZo {

    @SerializedName("ittfid")
    @Expose
    private String ittfid;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("nationality")
    @Expose
    private String nationality;

    public String getIttfid() {
        return ittfid;
    }

    public void setIttfid(String ittfid) {
        this.ittfid = ittfid;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
}
