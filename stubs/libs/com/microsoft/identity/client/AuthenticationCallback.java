// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Outcome of an interactive sign-in.
 */
public interface AuthenticationCallback {

    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
