/*
 * Keeps a remote key-value container cached in SharedPreferences and refreshes it from a server
 * over Volley when a time interval has passed. init resolves the request URL and calls refresh,
 * which either posts the stored version code with a JWT read from preferences or, when no fetch is
 * due, just notifies the listener. A response with a non-empty "data" object is saved as the new
 * container, while an empty or non-object "data", a response without "data" and network errors
 * notify the listener and keep the old container. setContext must be called before any method that
 * touches preferences, because the version, last call time and container all live there.
 */
package com.alvoto.tixacm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.alvoto.tixanalytics.R;
import com.pririvik.androidapp.networkutility.ServiceHost;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ACM {

    /**
     * Created on the first getInstance call and shared by every caller, for example
     * TixAnalytics.loadSettings.
     */
    public static ACM instance;
    public Context context;
    /**
     * Receives onContainerLoaded; after removeListener it is null and notifications are dropped.
     */
    public ITixContainer listener;
    public String containerId;
    /**
     * Overwritten with the stored JSON text on every getStringValue or getStringKeyValue call.
     */
    public String containerData;
    public JSONObject containerObject;
    public int versionCode;
    /**
     * Refresh interval in milliseconds, replaced by init and again by getDuration whenever the
     * container holds refreshDurationKey.
     */
    public double duration = 180000;
    /**
     * Container key whose numeric value, if present, overrides duration.
     */
    public String refreshDurationKey = "CONTAINER_REFRESH_DURATION";
    public String requestUrl;
    public String jwtToken;
    /**
     * Held only in memory, so it resets with the process; it keeps the first-run branch of refresh
     * from firing twice while the stored version is still 0, for example when the first request
     * fails or is skipped for lack of a token.
     */
    public boolean initialFetchDone = false;
    /**
     * Created on the first networkHit and reused for later requests.
     */
    private RequestQueue requestQueue;

    /**
     * Preference file holding VERSION_CODE; a missing value reads as 0, which refresh treats as
     * first run.
     */
    public String versionPrefName = "VERSION_PREFERENCE";
    /**
     * Preference file and key where applyContainerJson stores the "data" object as text.
     */
    public String containerPrefName = "ACM_CONTAINER";
    public String containerJsonKey = "ACM_JSON_OBJECT";

    /**
     * Returns the shared instance without a context; callers must follow with setContext.
     */
    public static ACM getInstance() {
        if (instance == null) {
            instance = new ACM();
        }

        return instance;
    }


    /**
     * Picks one of three paths: first run (stored version 0, no fetch yet in this process), a
     * stale container, or a fresh one. On first run the call time is recorded before the request
     * and the flag is set, so a second refresh in the same process falls through to the time
     * check. The request body reads the stored version again, so the first request sends 0.
     */
    public void refresh() {

        versionCode = getVersionCode();
        if (versionCode == 0 && !initialFetchDone) {
            versionCode = 1;
            setLastNetworkCallTime(System.currentTimeMillis());
            initialFetchDone = true;
            networkHit(versionCode);
        } else if (isRefreshRequired()) {
            // In the stale path the call time is recorded after the request is queued; the
            // response arrives later on the listener.
            networkHit(versionCode);
            setLastNetworkCallTime(System.currentTimeMillis());
        } else {
            // Fresh container: the listener is told synchronously and no request is made.
            onContainerLoaded();
        }
    }

    public void init(String containerId, ITixContainer listener, double duration, int versionCode, String requestUrl) {
        this.requestUrl = ServiceHost.resolve(requestUrl);
        this.listener = listener;
        this.containerId = containerId;
        // getDuration may still replace this value from the container's refreshDurationKey.
        this.duration = duration;

        refresh();
    }

    /**
     * Uses the absolute gap, so a clock set backwards also counts as elapsed. Example: last hit at
     * 1000, now 200000, gap 199000 > 180000, so a refresh is due. With no stored time the last hit
     * reads 0 and the gap is the whole epoch time, so it is always due.
     */
    public boolean isRefreshRequired() {
        long diff = Math.abs(System.currentTimeMillis() - getLastNetworkCallTime());

        return diff > getDuration();
    }

    public void networkHit(int versionCode) {
        // The token comes from the preference file named by R.string.JWT_TOKEN_PREFERENCE_V2;
        // without one the method returns and the listener is not notified.
        jwtToken = context.getSharedPreferences(context.getResources().getString(R.string.JWT_TOKEN_PREFERENCE_V2), 0).getString("TOKEN_PREF_KEY", "");

        if (jwtToken == null || jwtToken.isEmpty()) {
            return;
        }

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("containerID", containerId);
            jsonData.put("containerVersion", getVersionCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("data")) {
                        Object data = response.get("data");
                        // When "data" is present, "version" must be too; a missing version throws
                        // JSONException and a non-numeric one throws NumberFormatException, both
                        // caught here without notifying the listener.
                        String version = response.getString("version");
                        setVersionCode(Integer.valueOf(version));

                        // Only a non-empty JSON object replaces the container; an empty object or
                        // a non-object value just notifies the listener.
                        if (data instanceof JSONObject) {
                            if (response.getJSONObject("data").length() == 0) {
                                onContainerLoaded();
                            } else {
                                applyContainerJson(response.toString());
                            }
                        } else {
                            onContainerLoaded();
                        }
                    } else {
                        onContainerLoaded();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception jsonException) {
                    Log.d("Stacktrace", jsonException.getMessage());
                    jsonException.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors still notify the listener so waiting callers continue with whatever
                // container is already stored.
                Log.d("Error", error.toString());
                onContainerLoaded();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                try {
                    String currentAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

                    // The token is sent as the whole Authorization value, with no scheme prefix
                    // added. If the package lookup fails, no headers are sent at all.
                    headers.put("Authorization", jwtToken);
                    headers.put("x-appversion", currentAppVersion);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return headers;
            }
        };

        // 10 second timeout, no retries, backoff multiplier 1.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(10), 0, 1.0f));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        RequestQueue queue = requestQueue;
        queue.add(jsonObjectRequest);
    }

    /**
     * Stores only the inner "data" object, then notifies; a parse failure stores nothing and
     * notifies nobody.
     */
    public void applyContainerJson(String containerJson) {
        try {
            JSONObject obj = new JSONObject(containerJson);
            JSONObject jObj = obj.getJSONObject("data");
            saveACMContainer(jObj.toString());
            onContainerLoaded();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onContainerLoaded() {
        if (listener != null) {
            listener.onContainerLoaded();
        }
    }

    /**
     * Returns "" if there is no container, the key is absent or the JSON is malformed. A
     * successful read calls refresh() when a fetch is due, so reading a value can start a fetch.
     */
    public String getStringValue(String key) {

        String value = "";

        containerData = getACMContainer();

        if (containerData == null || containerData.isEmpty()) {
            return value;
        }

        try {
            containerObject = new JSONObject(containerData);

            if (containerObject.has(key)) {
                value = containerObject.optString(key);
            }


            // Same conditions as the first two branches of refresh, so a read only starts a fetch
            // when one is due.
            if (isRefreshRequired() || (getVersionCode() == 0 && !initialFetchDone)) {
                refresh();
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return value;
    }

    /**
     * Like getStringValue but never triggers a refresh. Returns initialData when there is no
     * container or the key is absent, and "" when the stored JSON is malformed. optString turns
     * non-strings to text, e.g. a stored number 60000 becomes "60000".
     */
    public String getStringKeyValue(String key, String initialData) {
        String value = initialData;
        containerData = getACMContainer();

        if (containerData == null || containerData.isEmpty()) {
            return value;
        }

        try {
            containerObject = new JSONObject(containerData);
            if (containerObject.has(key)) {
                value = containerObject.optString(key);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            value = "";
        }


        return value;
    }

    public void saveACMContainer(String acmContainerJson) {
        // apply writes asynchronously, but later reads through SharedPreferences in this process
        // see the new value at once.
        SharedPreferences sharedPref = context.getSharedPreferences(containerPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(containerJsonKey, acmContainerJson);
        editor.apply();
    }

    public String getACMContainer() {
        SharedPreferences sharedPref = context.getSharedPreferences(containerPrefName, Context.MODE_PRIVATE);

        return sharedPref.getString(containerJsonKey, "");
    }

    public int getVersionCode() {
        SharedPreferences sharedPref = context.getSharedPreferences(versionPrefName, Context.MODE_PRIVATE);

        return sharedPref.getInt("VERSION_CODE", 0);
    }

    public void setVersionCode(int version) {
        SharedPreferences sharedPref = context.getSharedPreferences(versionPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putInt("VERSION_CODE", version);
        editor.apply();

    }

    public void removeListener() {
        this.listener = null;
    }

    public void setLastNetworkCallTime(long lastNetworkCallTime) {
        SharedPreferences sharedPref = context.getSharedPreferences("NETWORK_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("LAST_SERVER_HIT", lastNetworkCallTime);
        editor.apply();
    }

    public long getLastNetworkCallTime() {
        SharedPreferences sharedPref = context.getSharedPreferences("NETWORK_DATA", Context.MODE_PRIVATE);

        return sharedPref.getLong("LAST_SERVER_HIT", 0);
    }

    /**
     * Value is in milliseconds; without a stored value the duration from init is kept, and the
     * initial 180000 is 3 minutes. A non-numeric stored value throws NumberFormatException. An
     * empty result keeps the previous duration.
     */
    public double getDuration() {
        // Reads through getStringKeyValue rather than getStringValue, because getStringValue calls
        // isRefreshRequired, which calls this method.
        String durationValue = getStringKeyValue(refreshDurationKey, "");
        if (durationValue != null && !durationValue.isEmpty()) {
            duration = Double.valueOf(durationValue);
        }

        return duration;
    }

    public void setContainerID(String value) {
        this.containerId = value;
    }

    public void setContext(Context context) {
        this.context = context;
    }


}
