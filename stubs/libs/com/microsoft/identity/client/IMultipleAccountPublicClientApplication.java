// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {

    /** Loads the accounts signed in on this device; the result arrives on the main thread. */
    void getAccounts(LoadAccountsCallback callback);

    /** Signs the account out on this device; the result arrives on the main thread. */
    void removeAccount(IAccount account, RemoveAccountCallback callback);

    /** Signs the account out on this device; true when it was signed in. */
    boolean removeAccount(IAccount account) throws MsalException, InterruptedException;

    interface RemoveAccountCallback {
        void onRemoved();

        void onError(MsalException exception);
    }
}
