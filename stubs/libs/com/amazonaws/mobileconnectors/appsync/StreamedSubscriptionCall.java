// Stand-in for the AppSync client (com.amazonaws:aws-android-sdk-appsync, not served by Maven Central):
// one subscription as a streamed GET of newline-delimited JSON (protocol in AWSAppSyncClient).
package com.amazonaws.mobileconnectors.appsync;

import android.os.Handler;
import android.os.Looper;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.exception.ApolloException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

class StreamedSubscriptionCall<D extends Operation.Data, T, V extends Operation.Variables>
        implements AppSyncSubscriptionCall<T> {

    private static final int CONNECT_TIMEOUT_MS = 15000;

    private final Subscription<D, T, V> subscription;
    private final String endpoint;
    private final String apiKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    StreamedSubscriptionCall(Subscription<D, T, V> subscription, String endpoint, String apiKey) {
        this.subscription = subscription;
        this.endpoint = endpoint;
        this.apiKey = apiKey;
    }

    @Override
    public void execute(final Callback<T> callback) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                stream(callback);
            }
        }, "AppSync-" + subscription.name().name());
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    public void cancel() {
        canceled = true;
        HttpURLConnection open = connection;
        if (open != null) {
            open.disconnect();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    private void stream(Callback<T> callback) {
        try {
            HttpURLConnection open = (HttpURLConnection) new URL(subscribeUrl()).openConnection();
            connection = open;
            if (canceled) {
                open.disconnect();
                return;
            }
            open.setConnectTimeout(CONNECT_TIMEOUT_MS);
            open.setReadTimeout(0);
            open.setRequestProperty("Accept", "application/x-ndjson");
            if (apiKey != null && !apiKey.isEmpty()) {
                open.setRequestProperty("x-api-key", apiKey);
            }
            int status = open.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ApolloException("Subscription refused: HTTP " + status);
            }
            BufferedReader lines = new BufferedReader(new InputStreamReader(open.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while (!canceled && (line = lines.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    deliver(callback, parse(line));
                }
            }
            lines.close();
            if (!canceled) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!canceled) callback.onCompleted();
                    }
                });
            }
        } catch (ApolloException e) {
            fail(callback, e);
        } catch (IOException | RuntimeException e) {
            fail(callback, new ApolloException("Subscription failed: " + e.getMessage(), e));
        } finally {
            HttpURLConnection open = connection;
            if (open != null) open.disconnect();
        }
    }

    private String subscribeUrl() throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(endpoint)
                .append("?operation=").append(URLEncoder.encode(subscription.name().name(), "UTF-8"));
        for (Map.Entry<String, Object> variable : subscription.variables().valueMap().entrySet()) {
            if (variable.getValue() != null) {
                url.append('&').append(URLEncoder.encode(variable.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(variable.getValue()), "UTF-8"));
            }
        }
        return url.toString();
    }

    /** One line = one GraphQL response; its data is read by the operation's own mapper. */
    private Response<T> parse(String line) throws ApolloException {
        try {
            JSONObject message = new JSONObject(line);
            Response.Builder<T> response = Response.builder(subscription);
            JSONObject data = message.optJSONObject("data");
            if (data != null) {
                D mapped = subscription.responseFieldMapper().map(new JsonResponseReader(data));
                response.data(subscription.wrapData(mapped));
            }
            JSONArray errors = message.optJSONArray("errors");
            if (errors != null) {
                List<Error> list = new ArrayList<>();
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject error = errors.optJSONObject(i);
                    String text = error != null ? error.optString("message", "") : String.valueOf(errors.opt(i));
                    // Each error keeps only its message, with its locations and any other fields
                    // dropped, unlike the Apollo runtime, which reads them from the response.
                    list.add(new Error(text, Collections.<Error.Location>emptyList(), Collections.<String, Object>emptyMap()));
                }
                response.errors(list);
            }
            return response.build();
        } catch (JSONException | RuntimeException e) {
            throw new ApolloException("Failed to parse subscription message: " + line, e);
        }
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) callback.onResponse(response);
            }
        });
    }

    private void fail(final Callback<T> callback, final ApolloException e) {
        if (canceled) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) callback.onFailure(e);
            }
        });
    }
}
