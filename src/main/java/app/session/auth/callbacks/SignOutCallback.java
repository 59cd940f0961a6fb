package app.session.auth.callbacks;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.pririvik.androidapp.utils.UserSessionPreference;

/**
 * After the B2C user was signed out, the session store no longer holds any B2C user.
 */
public class SignOutCallback implements ISingleAccountPublicClientApplication.SignOutCallback {

    private final UserSessionPreference userSessionPreference;

    public SignOutCallback(UserSessionPreference userSessionPreference) {
        this.userSessionPreference = userSessionPreference;
    }

    @Override
    public void onSignOut() {
        userSessionPreference.b2cUsers = null;
    }

    @Override
    public void onError(MsalException exception) {
        exception.printStackTrace();
    }
}
