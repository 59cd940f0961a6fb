/*
 * Checks that a residence country was picked before going on. If one was, it stores the country
 * code and the postal code and moves to the nationality page.
 */
package app.signup.fields

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpResidenceFragment

class ResidenceCountryClickListener(private val fragment: SignUpResidenceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            with(selectedCountryCode) {
                // isNullOrEmpty treats both null and "" as no selection, and either case shows the
                // toast.
                if (isNullOrEmpty()) {
                    Toast.makeText(signUpActivity?.applicationContext, "Please select country.", Toast.LENGTH_LONG).show()
                } else {
                    // The postal code is passed as read, so it may be null or blank. Nothing here
                    // checks it.
                    signUpActivity?.setResidency(selectedCountryCode, postalCodeEditText?.text?.toString())
                    signUpActivity?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_NATIONALITY!!) }
                }
            }

        }
    }
}
