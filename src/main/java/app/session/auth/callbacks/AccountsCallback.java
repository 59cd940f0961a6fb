package app.session.auth.callbacks;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.pririvik.androidapp.activities.homeactivity.models.B2CUser;
import com.pririvik.androidapp.utils.UserSessionPreference;

import java.util.List;

/**
 * Keeps the B2C users of the accounts MSAL holds in the session store, so that sign-out can
 * remove them later.
 */
public class AccountsCallback implements IPublicClientApplication.LoadAccountsCallback {

    private final UserSessionPreference userSessionPreference;

    public AccountsCallback(UserSessionPreference userSessionPreference) {
        this.userSessionPreference = userSessionPreference;
    }

    @Override
    public void onTaskCompleted(List<IAccount> result) {
        userSessionPreference.b2cUsers = B2CUser.getB2CUsersFromAccountList(result);
    }

    @Override
    public void onError(MsalException exception) {
        userSessionPreference.b2cUsers = null;
    }
}
