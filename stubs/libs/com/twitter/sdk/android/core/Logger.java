// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by any registry reachable
// here): a sign-in service, replaced by a local one. TwitterLoginButton signs in the account given
// by the system property "twitter.standin.session" ("userId:userName:token:secret").
package com.twitter.sdk.android.core;

/** Log sink of the kit. */
public interface Logger {

    void e(String tag, String text, Throwable throwable);
}
