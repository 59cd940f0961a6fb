// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by any registry reachable
// here): a sign-in service, replaced by a local one. TwitterLoginButton signs in the account given
// by the system property "twitter.standin.session" ("userId:userName:token:secret").
package com.twitter.sdk.android.core;

import android.content.Context;

/** Entry point of the kit; must be initialised before a login button is used. */
public class Twitter {

    private static Context context;

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }
}
