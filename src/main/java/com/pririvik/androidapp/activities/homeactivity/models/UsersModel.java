/*
 * Bundles the signed-in user's token and profile as string fields plus one Boolean, each behind a
 * getter and setter that store and return the value unchanged; no field is checked, parsed or
 * derived from another. All fields are String or Boolean, so Java serialization of an instance
 * needs nothing further.
 */
package com.pririvik.androidapp.activities.homeactivity.models;

import java.io.Serializable;

/**
 * The signed-in user as the session keeps it: stored with Gson as JSON in the preferences
 * ("USER_LOGIN_PREFERENCE"/"RS_PROFILE_OBJECT") and read back the same way, so the field names are
 * the stored keys. Filled from the profile service or from the sign-in claims.
 */
public class UsersModel implements Serializable {

    /**
     * "Bearer ..." token of the user, sent to the services that act for the user.
     */
    private String accessToken;
    /**
     * Each of these stays null when the stored JSON lacks its key; because the names are the
     * stored keys, renaming a field makes values stored before the rename read back as null.
     */
    private String email;
    private String userId;
    /**
     * Phone data is held as separate plain strings: telCode and telCodeCountry are not combined
     * with phoneNumber here.
     */
    private String phoneNumber;
    private String firstName;
    private String lastName;
    private String familyName;
    /**
     * fullName is its own field and is not built from firstName, lastName or familyName, so
     * updating the parts leaves it unchanged.
     */
    private String fullName;
    private String nameFormat;
    /**
     * Object id of the user in the directory; read both as the field and through getAD_ID().
     */
    public String AD_ID;
    /**
     * oid and AD_ID are separate fields with no link in this class; setting one does not change
     * the other.
     */
    private String oid;
    private String at_hash;
    private String telCode;
    private String telCodeCountry;
    private String birthCode;
    private String gender;
    private String nationality;
    private String secondNationality;
    private String residingCountry;
    private String country;
    private String countryCode;
    private String postalCode;
    /**
     * Stored as a string; this class does not compare it against the clock, so any expiry test has
     * to parse it first.
     */
    private String expirationTime;
    private String photo;
    /**
     * Boxed Boolean, so it has three states: null when never set or absent from the stored JSON,
     * otherwise true or false.
     */
    private Boolean pushNotificationFlag;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The setter does not add or check the "Bearer" prefix, so the caller must pass the full
     * value.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNameFormat() {
        return nameFormat;
    }

    public void setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
    }

    public String getAD_ID() {
        return AD_ID;
    }

    /**
     * The public AD_ID field can also be assigned directly, bypassing this setter; both paths
     * write the same field.
     */
    public void setAD_ID(String AD_ID) {
        this.AD_ID = AD_ID;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getAt_hash() {
        return at_hash;
    }

    public void setAt_hash(String at_hash) {
        this.at_hash = at_hash;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public String getTelCodeCountry() {
        return telCodeCountry;
    }

    public void setTelCodeCountry(String telCodeCountry) {
        this.telCodeCountry = telCodeCountry;
    }

    public String getBirthCode() {
        return birthCode;
    }

    public void setBirthCode(String birthCode) {
        this.birthCode = birthCode;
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

    public String getSecondNationality() {
        return secondNationality;
    }

    public void setSecondNationality(String secondNationality) {
        this.secondNationality = secondNationality;
    }

    public String getResidingCountry() {
        return residingCountry;
    }

    public void setResidingCountry(String residingCountry) {
        this.residingCountry = residingCountry;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * May return null; unboxing the result into a boolean without a check throws a
     * NullPointerException.
     */
    public Boolean getPushNotificationFlag() {
        return pushNotificationFlag;
    }

    public void setPushNotificationFlag(Boolean pushNotificationFlag) {
        this.pushNotificationFlag = pushNotificationFlag;
    }

}
