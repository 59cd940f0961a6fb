// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by any registry reachable
// here): a sign-in service, replaced by a local one. TwitterLoginButton signs in the account given
// by the system property "twitter.standin.session" ("userId:userName:token:secret").
package com.twitter.sdk.android.core;

/** Outcome of an asynchronous call: success with its result, or failure. */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
