// Stand-in for the AppSync/Apollo runtime (com.amazonaws:aws-android-sdk-appsync-runtime, not served by Maven
// Central): a call that can be stopped.
package com.apollographql.apollo.internal.util;

public interface Cancelable {

    /** Stops the call; no callback runs after it returns. */
    void cancel();

    boolean isCanceled();
}
