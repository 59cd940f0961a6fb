/*
 * Initializes the Twitter SDK for the activity and attaches a login callback to the given button.
 * On success, the token is read from the SDK's active session, and then onLoginSuccess runs. On
 * failure, a log line is written.
 */
package com.pririvik.androidapp.sso.concrete;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.pririvik.androidapp.sso.interfaces.ISSOAccounts;
import com.pririvik.androidapp.sso.interfaces.OnSSODataLoaded;

public class TixTwitter implements ISSOAccounts<Twitter, TwitterLoginButton> {

    @Override
    public void initialize(Twitter twitterAuthProvider, TwitterLoginButton buttonType, final AppCompatActivity activity, final OnSSODataLoaded
            socialMediaDataLoaded) {
        Twitter.initialize(activity);
        buttonType.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // Reads the token through TwitterCore's session manager rather than from the
                // session carried in result.
                TwitterAuthToken authToken = TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken();
                String token = authToken.token;
                onLoginSuccess();
            }

            @Override
            public void failure(TwitterException exception) {
                // The failure is logged under a fixed tag with no exception detail and is passed
                // to no caller.
                Log.d("Failure","failure");
            }
        });
    }
    public final void onLoginSuccess() {

    }

    @Override
    public void clearData() {

    }
}
