/*
 * Wires a Google sign-in button to an activity. initialize builds a GoogleApiClient with sign-in
 * options that request the user's email, auto-managed by the activity's lifecycle, and then sets a
 * click handler. The handler launches the sign-in intent with request code 999, so the result
 * arrives in that activity's onActivityResult. A connection failure clears both the client and the
 * activity, after which clicks do nothing.
 */
package com.pririvik.androidapp.sso.concrete;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pririvik.androidapp.sso.interfaces.ISSOAccounts;
import com.pririvik.androidapp.sso.interfaces.OnSSODataLoaded;

public class TixGmail implements ISSOAccounts<GoogleApiClient, SignInButton>,GoogleApiClient.OnConnectionFailedListener {
    public GoogleApiClient googleApiClient;
    public AppCompatActivity activity;
    @Override
    public void initialize(GoogleApiClient googleAuthProvider, SignInButton buttonType, AppCompatActivity activity, OnSSODataLoaded
            socialMediaDataLoaded) {

        this.activity = activity;
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage connects and disconnects the client with the activity's lifecycle and
        // reports unresolved connection failures to onConnectionFailed below.
        googleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        buttonType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Guards against clicks after onConnectionFailed has nulled both fields.
                if (googleApiClient == null || TixGmail.this.activity == null) {
                    return;
                }
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                TixGmail.this.activity.startActivityForResult(signInIntent, 999);
            }
        });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Clearing both fields makes the click handler return early instead of starting sign-in
        // with a failed client.
        googleApiClient = null;
        this.activity = null;
    }

    @Override
    public void clearData() {

    }
}
