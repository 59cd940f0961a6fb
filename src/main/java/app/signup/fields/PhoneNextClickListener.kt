/*
 * Moves sign-up from the phone step to the password page, storing the phone number together with
 * the fragment's telCode and countryCode.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPhoneNumberFragment

class PhoneNextClickListener(private val fragment: SignUpPhoneNumberFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty field is accepted: the number is stored as null and validation is skipped.
        if (fragment.phoneField?.text?.toString().isNullOrEmpty()) {
            fragment.activity?.setPhoneNumber(null, fragment.telCode, fragment.countryCode)
            fragment.activity?.navigateToViewPagerFromFragment(fragment.activity?.NAVIGATE_TO_PASSWORD!!)
            return
        }
        // A non-empty number must pass validatePhoneNumber(false), or the user stays on this step.
        if (!fragment.validatePhoneNumber(false)) {
            return
        }
        fragment.activity?.setPhoneNumber(fragment.phoneField?.text?.toString(), fragment.telCode, fragment.countryCode)
        fragment.activity?.navigateToViewPagerFromFragment(fragment.activity?.NAVIGATE_TO_PASSWORD!!)
    }
}
