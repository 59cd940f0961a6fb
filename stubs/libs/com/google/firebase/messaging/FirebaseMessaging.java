// Stand-in for Firebase Cloud Messaging (push service): no push registration is possible here, so
// the registration token is made on the device (a random id kept until deleted), which is what the
// app sends to its backend.
package com.google.firebase.messaging;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String STORE = "com.google.firebase.messaging.standin";
    private static final String TOKEN_KEY = "token";

    private static FirebaseMessaging instance;

    private final Context context;
    private String token;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(currentApplication());
        return instance;
    }

    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private SharedPreferences store() {
        return context != null ? context.getSharedPreferences(STORE, Context.MODE_PRIVATE) : null;
    }

    /** The registration token, made on first use. */
    public synchronized Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        SharedPreferences store = store();
        if (token == null && store != null) token = store.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            if (store != null) store.edit().putString(TOKEN_KEY, token).apply();
        }
        source.setResult(token);
        return source.getTask();
    }

    /** Forgets the token; the next getToken makes a new one. */
    public synchronized Task<Void> deleteToken() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        token = null;
        SharedPreferences store = store();
        if (store != null) store.edit().remove(TOKEN_KEY).apply();
        source.setResult(null);
        return source.getTask();
    }
}
