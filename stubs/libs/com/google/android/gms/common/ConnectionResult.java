// Stand-in for Google Sign-In (play-services-auth): a sign-in service, replaced by a local one.
// The sign-in page (SignInHubActivity) signs in the account given by the system property
// "google.signin.standin.account" ("email" or "email:Display Name"), else it is cancelled.
package com.google.android.gms.common;

/** Why a client could not connect. */
public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
