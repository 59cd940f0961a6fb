/*
 * Sends or clears the device's push token through NetworkUtility and, once the server answers,
 * writes an enabled or disabled marker into private preferences. Each send method sets tokenSent
 * before the request goes out, and onServiceResponse reads it to choose the marker, so this field
 * links a request to its later callback. A failed request writes no marker.
 */
package com.pririvik.androidapp.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.pririvik.androidapp.R;
import com.pririvik.androidapp.networkutility.NetworkUtility;
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse;
import com.pririvik.androidapp.networkutility.utils.NetworkUtils;

/**
 * Sends this device's push token to the device_update_pn endpoint and records the outcome in the
 * "com.pririvik.androidapp.fcm" preferences.
 */
public class FCMTokenRefresh implements IServiceResponse {

    public Context context;

    /**
     * Holds the kind of the most recent send; the response handler reads it, so a second send
     * before the first answers decides which marker is written.
     */
    public boolean tokenSent = false;


    public FCMTokenRefresh(Context context) {
        this.context = context;
        String android_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = NetworkUtils.getJWTToken();

    }

    public void notificationDisabled() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("com.pririvik.androidapp.fcm", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("NOTIFICATION_ENABLED_FLAG", "false");

        editor.apply();
    }

    public void notificationEnabled() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("com.pririvik.androidapp.fcm", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("NOTIFICATION_ENABLED", "true");

        editor.apply();
    }

    @Override
    public void onServiceResponse(String response, String requestTag) {
        // Any response that reaches here counts; NetworkUtility only calls this when the body's
        // success flag is "true".
        if (tokenSent) {
            notificationEnabled();
        } else {
            notificationDisabled();
        }
    }

    @Override
    public void onServiceError(String errorMessage) {

    }

    public void sendNAToServer(String token) {

        String url = context.getString(R.string.device_update_pn);

        NetworkUtility networkUtility = new NetworkUtility(this);

        JsonObject request = new JsonObject();
        // Gson stores a null element as JsonNull, so the body carries "pnToken": null and the
        // server is told there is no token.
        request.add("pnToken", null);
        // Must be set before hitService, because the callback that reads it runs later.
        tokenSent = false;

        // 1 is RequestMethods.POST.
        networkUtility.hitService(url, request, 1);
    }

    public void sendTokenToServer(String token) {

        String url = context.getString(R.string.device_update_pn);

        NetworkUtility networkUtility = new NetworkUtility(this);

        JsonObject request = new JsonObject();
        request.addProperty("pnToken", token);
        // Set ahead of the asynchronous call so onServiceResponse records notifications as
        // enabled.
        tokenSent = true;

        networkUtility.hitService(url, request, 1);
    }

}
