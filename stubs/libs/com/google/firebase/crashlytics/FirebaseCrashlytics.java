// Stand-in for Firebase Crashlytics (crash reporting service): nothing is sent anywhere. It keeps
// the custom keys and log lines the app sets and, while collection is enabled, writes them with
// recorded exceptions to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void setCustomKey(String key, String value) {
        put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        put(key, Boolean.toString(value));
    }

    public void setCustomKey(String key, int value) {
        put(key, Integer.toString(value));
    }

    public void setCustomKey(String key, long value) {
        put(key, Long.toString(value));
    }

    public void setCustomKey(String key, float value) {
        put(key, Float.toString(value));
    }

    public void setCustomKey(String key, double value) {
        put(key, Double.toString(value));
    }

    private synchronized void put(String key, String value) {
        customKeys.put(key, value);
        if (collectionEnabled) Log.d(TAG, "key " + key + " = " + value);
    }

    /** The custom keys set so far. */
    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }

    public synchronized void log(String message) {
        if (collectionEnabled) Log.d(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e(TAG, "non-fatal, keys " + customKeys, throwable);
    }
}
