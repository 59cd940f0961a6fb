/*
 * Generic SSO provider contract, parameterized by provider client type and login button type.
 */
package com.pririvik.androidapp.sso.interfaces;

import androidx.appcompat.app.AppCompatActivity;

public interface ISSOAccounts<Account,ButtonType> {
    void initialize(Account accoount, ButtonType buttonType, AppCompatActivity activity, OnSSODataLoaded socialMediaDataLoaded );
    void clearData();
}
