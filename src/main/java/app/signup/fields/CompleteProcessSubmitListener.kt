/*
 * Submits the sign-up from the final screen. It stores both notification switch states, builds the
 * sign-up request, then disables the register button and shows the loading view.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCompleteProcessFragment

class CompleteProcessSubmitListener(private val fragment: SignUpCompleteProcessFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            // Each state is a nullable Boolean, so a missing switch passes null rather than false.
            signUpActivity?.setPushNotificationAndEmailNotificationFlag(
                enableNotificationSwitch?.isChecked,
                emailNotificationSwitch?.isChecked
            )
            signUpActivity?.createRequestObjectForSignUp()
            disableRegisterButton()
            loadingView?.visibility = View.VISIBLE
        }
    }
}
