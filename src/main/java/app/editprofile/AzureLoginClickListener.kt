/*
 * Starts an interactive MSAL token request against the password-reset policy authority when its
 * view is clicked.
 */
package app.editprofile

import android.view.View
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.Prompt
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.adb2c.B2CConfiguration

class AzureLoginClickListener(private val activity: EditProfileActivity?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without an auth client nothing can be requested, so the progress bar is hidden and the
        // click ends.
        if (activity!!.authClient == null) {
            if (activity.progressBar != null) activity.progressBar!!.visibility =
                View.GONE
            return
        }
        // Prompt.LOGIN makes the user enter credentials even with a cached session; the result
        // goes to the activity's interactive callback.
        val acquireTokenParameters = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .fromAuthority(
                B2CConfiguration.getAuthorityFromPolicyName(activity.passwordResetPolicy)
            )
            .withScopes(
                B2CConfiguration.getScopes()
            ).withPrompt(Prompt.LOGIN)
            .withCallback(activity.getAuthInteractiveCallback())
            .build()
        activity.authClient!!.acquireToken(acquireTokenParameters)
    }
}
