// Stand-in for the AppSync/Apollo runtime (com.amazonaws:aws-android-sdk-appsync-runtime, not served by Maven
// Central): the failure type handed to AppSyncSubscriptionCall.Callback.onFailure.
package com.apollographql.apollo.exception;

public class ApolloException extends Exception {

    public ApolloException(String message) {
        super(message);
    }

    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
