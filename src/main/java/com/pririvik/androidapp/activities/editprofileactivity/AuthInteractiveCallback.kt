/*
 * Handles the outcome of an interactive MSAL sign-in started from EditProfileActivity. A success
 * asks the activity's multi-account client to load its accounts, and an error is shown to the user
 * as a long toast.
 */
package com.pririvik.androidapp.activities.editprofileactivity

import android.widget.Toast
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class AuthInteractiveCallback(private val activity: EditProfileActivity) : AuthenticationCallback {
    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        // authClient is set only when the activity's asynchronous MSAL client creation completes.
        activity.authClient!!.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
            override fun onTaskCompleted(result: List<IAccount>) {
            }

            override fun onError(exception: MsalException) {}
        })
    }

    override fun onCancel() {
        // the user cancelled the request
    }

    override fun onError(exception: MsalException) {
        // The toast is posted to the UI thread, so it can be shown whichever thread delivers the
        // error.
        activity.runOnUiThread {
            Toast.makeText(activity, exception.message ?: exception.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
