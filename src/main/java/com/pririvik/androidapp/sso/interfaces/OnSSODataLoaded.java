/*
 * Callback receiving a provider name and its loaded profile data as JSON.
 */
package com.pririvik.androidapp.sso.interfaces;

import org.json.JSONObject;

public interface OnSSODataLoaded {
    void onSSODataLoaded(String provider, JSONObject dataObject);
}
