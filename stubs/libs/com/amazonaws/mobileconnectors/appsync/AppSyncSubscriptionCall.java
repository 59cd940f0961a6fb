// Stand-in for the AppSync client (com.amazonaws:aws-android-sdk-appsync, not served by Maven Central): a running
// subscription. See AWSAppSyncClient for the transport.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.internal.util.Cancelable;

import javax.annotation.Nonnull;

public interface AppSyncSubscriptionCall<T> extends Cancelable {

    /** Opens the subscription; every message is handed to the callback on the main thread. */
    void execute(Callback<T> callback);

    interface Callback<T> {
        void onResponse(@Nonnull Response<T> response);

        void onFailure(@Nonnull ApolloException e);

        void onCompleted();
    }
}
