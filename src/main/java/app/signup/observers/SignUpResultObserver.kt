/*
 * After sign-up, sends the FCM token with an empty string and false when notifications are off,
 * then opens the welcome screen.
 */
package app.signup.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity

class SignUpResultObserver(private val activity: SignUpActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val status = value as Boolean?
        if (activity.userAccountsService?.notificationEnabled == false) {
            activity.homeViewModel?.sendFCMTokenToServer("", false)
        }
        val map = HashMap<String, String>()
        map["category"] = "Registration"
        activity.launchWelcomeScreen()
    }
}
