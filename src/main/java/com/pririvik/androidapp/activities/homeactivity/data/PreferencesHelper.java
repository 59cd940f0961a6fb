/*
 * Reads and writes two string flags in one private SharedPreferences file, using the application
 * context fetched once in the constructor. updatePreference stores both flags as the text "true".
 * Each getter returns the stored text, or an empty string if nothing was written yet, so callers
 * compare strings rather than booleans.
 */
package com.pririvik.androidapp.activities.homeactivity.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririvik.androidapp.GlobalApplication;

public class PreferencesHelper
{

    public Context context;

    public PreferencesHelper(){
        context = GlobalApplication.Companion.getAppContext();
    }
    /**
     * Each flag gets its own editor and apply() call. apply() updates the in-memory copy at once
     * and writes to disk in the background, so a getter called right afterwards in the same
     * process already sees "true".
     */
    public void updatePreference(){
        SharedPreferences sp= context.getSharedPreferences("com.zalverix.aacapp.fcm",Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed=sp.edit();
        Ed.putString("NOTIFICATION_SEND_TO_SERVER_V2","true" );
        Ed.apply();

        SharedPreferences sp1= context.getSharedPreferences("com.zalverix.aacapp.fcm",Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed1=sp1.edit();
        Ed1.putString("NOTIFICATION_ENABLED","true" );
        Ed1.apply();
    }

    /**
     * Returns "" rather than null when the key is absent, so an empty string means never set.
     */
    public String getNotificationSettings() {
        SharedPreferences sp = context.getSharedPreferences("com.zalverix.aacapp.fcm",Context.MODE_PRIVATE);
        String status=sp.getString("NOTIFICATION_ENABLED", "");
        return status;
    }

    /**
     * Uses the same empty-string default as getNotificationSettings, and reads the other key
     * written by updatePreference.
     */
    public String isTokenSendToServer() {
        SharedPreferences sp = context.getSharedPreferences("com.zalverix.aacapp.fcm",Context.MODE_PRIVATE);
        String status=sp.getString("NOTIFICATION_SEND_TO_SERVER_V2", "");
        return status;
    }
}
