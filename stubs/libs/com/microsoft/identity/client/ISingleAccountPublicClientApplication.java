// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication. Only the
// sign-out callback type of the single-account interface is used by the app.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }
}
