// Stand-in for Google Sign-In (play-services-auth): a sign-in service, replaced by a local one.
// The sign-in page (SignInHubActivity) signs in the account given by the system property
// "google.signin.standin.account" ("email" or "email:Display Name"), else it is cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {

    /** The intent of the sign-in page; its result comes back to the starting activity. */
    Intent getSignInIntent(GoogleApiClient client);
}
