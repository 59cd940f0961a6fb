// Stand-in for Google Sign-In (play-services-auth): a sign-in service, replaced by a local one.
// The sign-in page (SignInHubActivity) signs in the account given by the system property
// "google.signin.standin.account" ("email" or "email:Display Name"), else it is cancelled.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Client of the APIs added to it. With enableAutoManage it belongs to that activity (its context);
 * the local services are always available, so it never reports a failed connection.
 */
public class GoogleApiClient {

    private final Context context;
    private final Map<Api<?>, Object> apis;
    private final OnConnectionFailedListener failedListener;

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        apis = Collections.unmodifiableMap(new HashMap<>(builder.apis));
        failedListener = builder.failedListener;
    }

    public Context getContext() {
        return context;
    }

    public boolean hasApi(Api<?> api) {
        return apis.containsKey(api);
    }

    /** The options the API was added with. */
    @SuppressWarnings("unchecked")
    public <O> O getOptions(Api<O> api) {
        return (O) apis.get(api);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static final class Builder {
        private Context context;
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            this.context = activity;
            this.failedListener = listener;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
