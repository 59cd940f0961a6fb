/*
 * Lazily builds one AWS AppSync client from the app's AWS configuration and returns that same
 * instance on later calls. Synchronization keeps two callers from each creating a client, and the
 * context from the first call is the one the client keeps.
 */
package com.pririvik.androidapp.utils;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;

public class ClientFactory {
    public static volatile AWSAppSyncClient client;

    public static synchronized AWSAppSyncClient getInstance(Context context) {
        if (client == null) {
            AWSConfiguration conf = new AWSConfiguration(context);
            client = AWSAppSyncClient.builder()
                    .context(context)
                    .awsConfiguration(conf)
                    .build();
        }

        return client;
    }
}
