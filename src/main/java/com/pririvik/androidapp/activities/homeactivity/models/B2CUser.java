package com.pririvik.androidapp.activities.homeactivity.models;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One signed-in B2C user with the accounts the sign-in library holds for it (one per policy the
 * user went through). Accounts of the same user share the "sub" claim (the user's object id).
 */
public class B2CUser {

    private final List<IAccount> accounts = new ArrayList<>();

    private B2CUser() {
    }

    /**
     * Groups the accounts by user, in the order the users first appear.
     */
    public static List<B2CUser> getB2CUsersFromAccountList(List<IAccount> accounts) {
        final Map<String, B2CUser> usersById = new LinkedHashMap<>();
        if (accounts != null) {
            for (IAccount account : accounts) {
                final Map<String, ?> claims = account.getClaims();
                // An account without the claim stands for a user of its own.
                final Object subject = claims != null ? claims.get("sub") : null;
                final String userId = subject != null ? subject.toString() : "#" + usersById.size();
                B2CUser user = usersById.get(userId);
                if (user == null) {
                    user = new B2CUser();
                    usersById.put(userId, user);
                }
                user.accounts.add(account);
            }
        }
        return new ArrayList<>(usersById.values());
    }

    public List<IAccount> getAccounts() {
        return accounts;
    }

    /**
     * Removes every account of this user from the application on a worker thread, then reports
     * to the callback.
     */
    public void signOutAsync(final IMultipleAccountPublicClientApplication application,
                             final ISingleAccountPublicClientApplication.SignOutCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (application != null) {
                        for (IAccount account : accounts) {
                            application.removeAccount(account);
                        }
                    }
                    callback.onSignOut();
                } catch (MsalException e) {
                    callback.onError(e);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
    }
}
