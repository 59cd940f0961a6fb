// Stand-in for MSAL Android (com.microsoft.identity.client). The B2C sign-in service cannot be
// reached here, so there is no sign-in page: an interactive sign-in signs in the account given by
// a setting, the system property "msal.standin.claims" (the ID-token claims as a JSON object,
// e.g. {"sub":"…","emails":["ann@example.com"],"given_name":"Ann"}). Without that setting nobody
// signs in and the sign-in ends as cancelled. Signed-in accounts are kept on the device until
// they are removed, as MSAL's account cache does.
package com.microsoft.identity.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.microsoft.identity.client.exception.MsalClientException;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PublicClientApplication implements IPublicClientApplication {

    /** System property holding the claims of the account that signs in. */
    public static final String CLAIMS_PROPERTY = "msal.standin.claims";

    private static final String STORE = "com.microsoft.identity.client.standin.accounts";
    /**
     * Every token gets this fixed one-hour lifetime, whereas MSAL takes the expiry from the
     * service's token response.
     */
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final String clientId;

    PublicClientApplication(Context context, String clientId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.clientId = clientId;
    }

    /**
     * Reads the configuration (raw JSON resource with "client_id" and "account_mode") and hands
     * the application to the listener on the main thread.
     */
    public static void createMultipleAccountPublicClientApplication(final Context context, final int configFileResourceId,
                                                                    final IMultipleAccountApplicationCreatedListener listener) {
        final PublicClientApplication[] created = new PublicClientApplication[1];
        MsalClientException error = null;
        try {
            org.json.JSONObject config = new org.json.JSONObject(readResource(context, configFileResourceId));
            // Only client_id and account_mode are read here. Other configuration keys, such as
            // redirect_uri and the authorities, are ignored, while MSAL builds its configuration
            // from them.
            String clientId = config.optString("client_id", "");
            String mode = config.optString("account_mode", "MULTIPLE");
            if (clientId.isEmpty()) {
                error = new MsalClientException("invalid_parameter", "client_id is missing from the configuration");
            } else if (!mode.equalsIgnoreCase("MULTIPLE")) {
                error = new MsalClientException("invalid_parameter", "account_mode must be MULTIPLE for a multiple account application");
            } else {
                created[0] = new MultipleAccountPublicClientApplication(context, clientId);
            }
        } catch (Exception e) {
            error = new MsalClientException("invalid_parameter", "configuration cannot be read: " + e.getMessage(), e);
        }
        final MsalClientException failure = error;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) listener.onError(failure);
                else listener.onCreated((IMultipleAccountPublicClientApplication) created[0]);
            }
        });
    }

    private static String readResource(Context context, int id) throws java.io.IOException {
        InputStream in = context.getResources().openRawResource(id);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    @Override
    public void acquireToken(final AcquireTokenParameters parameters) {
        final AuthenticationCallback callback = parameters.getCallback();
        if (callback == null) return;
        if (parameters.getActivity() == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new MsalClientException("invalid_parameter", "an activity is needed to start the sign-in"));
                }
            });
            return;
        }
        String configured = System.getProperty(CLAIMS_PROPERTY);
        if (configured == null || configured.trim().isEmpty()) {
            // nobody signs in: the sign-in page is closed without an account
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
            return;
        }
        Object parsed = JSONValue.parse(configured);
        if (!(parsed instanceof JSONObject)) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new MsalClientException("invalid_parameter", CLAIMS_PROPERTY + " must be a JSON object"));
                }
            });
            return;
        }
        JSONObject claims = (JSONObject) parsed;
        String authority = parameters.getAuthority() != null ? parameters.getAuthority() : "";
        long now = System.currentTimeMillis() / 1000;
        if (!claims.containsKey("tfp")) claims.put("tfp", policyOf(authority));
        if (!claims.containsKey("aud")) claims.put("aud", clientId);
        claims.put("iat", now);
        claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
        // The ID and access tokens are JWTs built on the device with alg none and an empty
        // signature part, unlike MSAL, whose tokens are issued and signed by the service.
        String idToken = unsignedJwt(claims);

        JSONObject tokenClaims = new JSONObject();
        tokenClaims.putAll(claims);
        // The scp claim lists every requested scope as granted, with no consent step. With MSAL,
        // the granted scopes come from the service.
        tokenClaims.put("scp", join(parameters.getScopes()));
        String accessToken = unsignedJwt(tokenClaims);

        final Account account = new Account(claims, authority, idToken);
        saveAccount(account);
        final IAuthenticationResult result = new AuthenticationResult(accessToken, account,
                parameters.getScopes(), new java.util.Date((now + TOKEN_LIFETIME_SECONDS) * 1000));
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static String policyOf(String authority) {
        String[] parts = authority.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            if (!parts[i].isEmpty()) return parts[i];
        }
        return "";
    }

    private static String join(List<String> scopes) {
        StringBuilder builder = new StringBuilder();
        for (String scope : scopes) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(scope);
        }
        return builder.toString();
    }

    private static String unsignedJwt(JSONObject claims) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String header = Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags);
        String body = Base64.encodeToString(claims.toJSONString().getBytes(StandardCharsets.UTF_8), flags);
        return header + "." + body + ".";
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    // Account store: one entry per account id and authority, value {"authority","idToken","claims"}.

    private SharedPreferences store() {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static String keyOf(IAccount account) {
        return account.getId() + "|" + account.getAuthority();
    }

    synchronized void saveAccount(Account account) {
        JSONObject entry = new JSONObject();
        entry.put("authority", account.getAuthority());
        entry.put("idToken", account.getIdToken());
        entry.put("claims", account.getClaims());
        store().edit().putString(keyOf(account), entry.toJSONString()).commit();
    }

    synchronized List<IAccount> loadAccounts() {
        List<IAccount> accounts = new ArrayList<>();
        for (Map.Entry<String, ?> stored : store().getAll().entrySet()) {
            Object parsed = JSONValue.parse(String.valueOf(stored.getValue()));
            if (!(parsed instanceof JSONObject)) continue;
            JSONObject entry = (JSONObject) parsed;
            Object claims = entry.get("claims");
            if (!(claims instanceof JSONObject)) continue;
            accounts.add(new Account((JSONObject) claims, (String) entry.get("authority"), (String) entry.get("idToken")));
        }
        return accounts;
    }

    synchronized boolean deleteAccount(IAccount account) {
        boolean removed = false;
        SharedPreferences.Editor editor = store().edit();
        for (IAccount stored : loadAccounts()) {
            if (stored.getId().equals(account.getId())) {
                editor.remove(keyOf(stored));
                removed = true;
            }
        }
        editor.commit();
        return removed;
    }
}
