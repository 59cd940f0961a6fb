/*
 * Gson-mapped, Serializable record of one player's profile. Each private field is bound to a JSON
 * key by @SerializedName, and @Expose marks it for Gson instances built to honour that annotation.
 * Values such as age and date of birth stay as the raw strings received, with no parsing or
 * validation. Several equipment fields are typed Object, so their runtime type depends on the JSON
 * shape that arrives. Accessors are plain pass-throughs, and one field has two accessor pairs.
 */
package com.pririvik.androidapp.activities.homeactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape.
 * Adding or removing members changes it, and serialized copies made from the earlier shape then
 * fail to deserialize.
 */
public class Data_ implements Serializable{

    /**
     * Kept as text, so a value such as "27" is neither converted nor range-checked. A missing key
     * leaves it null.
     */
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * This single field backs both getdOB/setdOB and getDOB/setDOB. A write through either pair is
     * seen by both getters.
     */
    @SerializedName("DOB")
    @Expose
    private String dob;
    @SerializedName("Gender")
    @Expose
    private String gender;

    @SerializedName("Grip")
    @Expose
    private String grip;
    @SerializedName("IttfID")
    @Expose
    private String ittfId;
    @SerializedName("Style")
    @Expose
    private String style;
    @SerializedName("Handedness")
    @Expose
    private String handedness;
    /**
     * The JSON key "id" fills playerId, which is reached through getId/setId rather than through
     * accessors named after the field.
     */
    @SerializedName("id")
    @Expose
    private String playerId;
    @SerializedName("PlayerName")
    @Expose
    private String playerName;

    /**
     * Typed Object, so Gson picks the runtime type from the JSON: a number becomes a Double, text
     * a String, an object a map, an array a list, and JSON null stays null. Callers must check the
     * type before casting. The same holds for the other Object fields below.
     */
    @SerializedName("Active_Since")
    @Expose
    private Object activeSince;
    @SerializedName("BladeType")
    @Expose
    private Object bladeType;
    @SerializedName("EquipmentSponsor")
    @Expose
    private Object equipmentSponsor;
    /**
     * The given and family names are stored separately from playerName, and nothing here builds
     * one from the others.
     */
    @SerializedName("PlayerGivenName")
    @Expose
    private String playerGivenName;
    @SerializedName("PlayerFamilyName")
    @Expose
    private String playerFamilyName;
    @SerializedName("Racket_Coloring_A")
    @Expose
    private Object racketColoringA;
    @SerializedName("Racket_Coloring_B")
    @Expose
    private Object racketColoringB;
    @SerializedName("Racket_Covering_A")
    @Expose
    private Object racketCoveringA;
    @SerializedName("Racket_Covering_B")
    @Expose
    private Object racketCoveringB;
    @SerializedName("PlayerFamilyNameFirst")
    @Expose
    private String playerFamilyNameFirst;
    @SerializedName("HeadShot")
    @Expose
    private String headShot;

    /**
     * Gson uses this no-arg constructor when one exists. Every field starts null until the
     * matching JSON key fills it.
     */
    public Data_() {
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    /**
     * Same field as getDOB further down; the two getters always return the same value.
     */
    public String getdOB() {
        return dob;
    }

    public void setdOB(String dOB) {
        this.dob = dOB;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGrip() {
        return grip;
    }

    public void setGrip(String grip) {
        this.grip = grip;
    }

    public String getIttfID() {
        return ittfId;
    }

    public void setIttfID(String ittfID) {
        this.ittfId = ittfID;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getHandedness() {
        return handedness;
    }

    public void setHandedness(String handedness) {
        this.handedness = handedness;
    }

    public String getId() {
        return playerId;
    }

    public void setId(String id) {
        this.playerId = id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Object getActiveSince() {
        return activeSince;
    }

    public void setActiveSince(Object activeSince) {
        this.activeSince = activeSince;
    }

    public Object getBladeType() {
        return bladeType;
    }

    public void setBladeType(Object bladeType) {
        this.bladeType = bladeType;
    }

    public Object getEquipmentSponsor() {
        return equipmentSponsor;
    }

    public void setEquipmentSponsor(Object equipmentSponsor) {
        this.equipmentSponsor = equipmentSponsor;
    }

    public String getPlayerGivenName() {
        return playerGivenName;
    }

    public void setPlayerGivenName(String playerGivenName) {
        this.playerGivenName = playerGivenName;
    }

    public String getPlayerFamilyName() {
        return playerFamilyName;
    }

    public void setPlayerFamilyName(String playerFamilyName) {
        this.playerFamilyName = playerFamilyName;
    }

    public Object getRacketColoringA() {
        return racketColoringA;
    }

    public void setRacketColoringA(Object racketColoringA) {
        this.racketColoringA = racketColoringA;
    }

    public Object getRacketColoringB() {
        return racketColoringB;
    }

    public void setRacketColoringB(Object racketColoringB) {
        this.racketColoringB = racketColoringB;
    }

    public Object getRacketCoveringA() {
        return racketCoveringA;
    }

    public void setRacketCoveringA(Object racketCoveringA) {
        this.racketCoveringA = racketCoveringA;
    }

    public Object getRacketCoveringB() {
        return racketCoveringB;
    }

    public void setRacketCoveringB(Object racketCoveringB) {
        this.racketCoveringB = racketCoveringB;
    }

    /**
     * Second accessor pair over dob, behaving identically to getdOB/setdOB.
     */
    public String getDOB() {
        return dob;
    }

    public void setDOB(String dOB) {
        this.dob = dOB;
    }


    public String getPlayerFamilyNameFirst() {
        return playerFamilyNameFirst;
    }

    public void setPlayerFamilyNameFirst(String playerFamilyNameFirst) {
        this.playerFamilyNameFirst = playerFamilyNameFirst;
    }

    public String getHeadShot() {
        return headShot;
    }

    public void setHeadShot(String headShot) {
        this.headShot = headShot;
    }

}
