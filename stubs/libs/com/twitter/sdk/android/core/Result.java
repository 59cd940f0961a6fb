// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by any registry reachable
// here): a sign-in service, replaced by a local one. TwitterLoginButton signs in the account given
// by the system property "twitter.standin.session" ("userId:userName:token:secret").
package com.twitter.sdk.android.core;

/** Successful outcome of a call, carrying its data. */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
