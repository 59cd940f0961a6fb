/*
 * Handles the sign-in outcome: success closes the sign-in screen, while failure restores the form
 * for another try and shows an error toast.
 */
package app.prineren.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.signinsplashactivity.PrineRenActivity
import com.pririvik.androidapp.utils.UserSessionPreference

class SignInResultObserver(private val activity: PrineRenActivity): Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Non-null cast: a null emission throws instead of counting as a failure.
        val status = value as Boolean
        if (status) {
            val userProfile = UserSessionPreference.getInstance().profileObject[0]
            activity.finish()
        } else {
            // Undoes the form's busy state so the user can retry.
            activity.btnSignIn?.isEnabled = true
            activity.btnRegisterNow?.isEnabled = true
            activity.progressBar?.visibility = View.GONE
            Toast.makeText(activity, "Something went wrong, Please try again.", Toast.LENGTH_LONG).show()
        }
    }
}
