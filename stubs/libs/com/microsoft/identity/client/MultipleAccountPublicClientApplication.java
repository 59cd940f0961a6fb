// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.exception.MsalClientException;

import java.util.List;

/**
 * Application that can hold several signed-in accounts.
 */
public class MultipleAccountPublicClientApplication extends PublicClientApplication
        implements IMultipleAccountPublicClientApplication {

    MultipleAccountPublicClientApplication(Context context, String clientId) {
        super(context, clientId);
    }

    @Override
    public void getAccounts(final LoadAccountsCallback callback) {
        // Reads the store on the calling thread and posts only the callback, unlike MSAL, which
        // loads the accounts off the main thread.
        final List<IAccount> accounts = loadAccounts();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onTaskCompleted(accounts);
            }
        });
    }

    @Override
    public void removeAccount(final IAccount account, final RemoveAccountCallback callback) {
        if (account == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new MsalClientException("invalid_parameter", "no account to remove"));
                }
            });
            return;
        }
        deleteAccount(account);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onRemoved();
            }
        });
    }

    @Override
    public boolean removeAccount(IAccount account) throws MsalClientException {
        if (account == null) throw new MsalClientException("invalid_parameter", "no account to remove");
        return deleteAccount(account);
    }
}
