// Stand-in for the AppSync client (com.amazonaws:aws-android-sdk-appsync, not served by Maven Central).
// Only what the app calls: builder().context(..).awsConfiguration(..).build() and subscribe(..).
//
// Transport (plain HTTP, no WebSocket): one subscription = one streamed GET of newline-delimited JSON.
//
//   GET <base>/appsync/subscribe?operation=<operation name>&<variable>=<value>&...
//       <base>      scheme://host[:port] of AppSync.Default.ApiUrl in res/raw/awsconfiguration.json
//                   (AWSConfiguration); serverBase() below is the one place that turns it into the host
//       operation   the operation's name(), e.g. OnCreateMatchUpdates
//       variables   every non-null entry of the operation's variables().valueMap(), URL-encoded,
//                   e.g. eventId=2345&matchId=101
//       headers     Accept: application/x-ndjson
//                   x-api-key: <AppSync.Default.ApiKey> (sent when the configuration has one)
//
//   The server answers 200 (Content-Type application/x-ndjson), keeps the body open and writes one line per
//   update, each line one GraphQL response object:
//       {"data":{"onCreateMatchUpdates":{...}}}                optional: ,"errors":[{"message":"..."}]
//   Blank lines are keep-alives and are skipped. When the server ends the body the call completes
//   (Callback.onCompleted). Another status, a connection error or a line that does not parse ends the call
//   with Callback.onFailure(ApolloException). cancel() closes the connection; no callback runs after it.
//
//   Each line's "data" object is read by the operation's own responseFieldMapper() (field names are the
//   selection's response names; numbers may come as JSON numbers or numeric strings). For
//   OnCreateMatchUpdatesSubscription a line looks like:
//       {"data":{"onCreateMatchUpdates":{"__typename":"MatchUpdate","eventId":"2345","matchId":"101",
//         "matchStatus":"Live","isLoading":false,"updateServe":true,"isMatchStats":true,
//         "score":[{"__typename":"Score","id":"T1","gamesWon":2,"wlt":null,"order":1,"isServing":true,
//                   "isRecieving":false,"playerServing":null,"scoreList":[11,9,5]},
//                  {"__typename":"Score","id":"T2","gamesWon":1,"wlt":null,"order":2,"isServing":false,
//                   "isRecieving":true,"playerServing":null,"scoreList":[7,11,3]}],
//         "headToHead":[{"__typename":"HeadToHead","id":"T1","totalMatchesPlayedWin":null,"totalPoints":"25",
//                        "wonOnOwnServe":"12","lostOnOwnServe":"4","wonOnOpponentServe":"13",
//                        "lostOnOpponentServe":"9","longestPointStreak":"5","biggestLead":"6",
//                        "greatestDeficitOvercome":"2","game":"3"},
//                       {"__typename":"HeadToHead","id":"T2", ...same fields...}]}}}
//   __typename, eventId, matchId and every id are required (the generated mappers reject null).
//   Responses are delivered on the main thread.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Subscription;

import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;

import javax.annotation.Nonnull;

public class AWSAppSyncClient {

    static final String SUBSCRIBE_PATH = "/appsync/subscribe";

    final String serverBase;
    final String apiKey;

    AWSAppSyncClient(String serverBase, String apiKey) {
        this.serverBase = serverBase;
        this.apiKey = apiKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncSubscriptionCall<T> subscribe(
            @Nonnull Subscription<D, T, V> subscription) {
        return new StreamedSubscriptionCall<>(subscription, serverBase + SUBSCRIBE_PATH, apiKey);
    }

    /** scheme://host[:port] of the configured ApiUrl: the host every subscription connects to. */
    static String serverBase(String apiUrl) {
        try {
            // the app's one host setting applies to the AppSync endpoint too
            URL url = new URL(com.pririvik.androidapp.networkutility.ServiceHost.resolve(apiUrl));
            return url.getProtocol() + "://" + url.getAuthority();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("AppSync ApiUrl is not a URL: " + apiUrl, e);
        }
    }

    public static class Builder {
        private Context context;
        private AWSConfiguration awsConfiguration;

        Builder() {
        }

        public Builder context(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            this.awsConfiguration = awsConfiguration;
            return this;
        }

        public AWSAppSyncClient build() {
            if (context == null) {
                throw new IllegalStateException("A context is required");
            }
            JSONObject appSync = awsConfiguration != null ? awsConfiguration.optJsonObject("AppSync") : null;
            if (appSync == null || appSync.optString("ApiUrl", "").isEmpty()) {
                throw new IllegalStateException("awsconfiguration.json has no AppSync ApiUrl");
            }
            return new AWSAppSyncClient(serverBase(appSync.optString("ApiUrl")), appSync.optString("ApiKey", null));
        }
    }
}
