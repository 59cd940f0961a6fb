// Stand-in for Google Sign-In (play-services-auth): a sign-in service, replaced by a local one.
// The sign-in page (SignInHubActivity) signs in the account given by the system property
// "google.signin.standin.account" ("email" or "email:Display Name"), else it is cancelled.
// Declared in the app's manifest.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sign-in page without UI: finishes with RESULT_OK and the account's "email" (and
 * "displayName") extras, or RESULT_CANCELED when no account is configured.
 */
public class SignInHubActivity extends Activity {

    public static final String ACCOUNT_PROPERTY = "google.signin.standin.account";
    public static final String EXTRA_EMAIL_REQUESTED = "emailRequested";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String configured = System.getProperty(ACCOUNT_PROPERTY);
        if (configured == null || configured.trim().isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            String[] parts = configured.split(":", 2);
            Intent result = new Intent();
            if (getIntent().getBooleanExtra(EXTRA_EMAIL_REQUESTED, false)) result.putExtra("email", parts[0]);
            result.putExtra("displayName", parts.length > 1 ? parts[1] : parts[0]);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
