/*
 * Opens the country picker for the residence screen, asking for a result, and plays the slide
 * transition on the sign-up activity.
 */
package app.signup.fields

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpResidenceFragment

class ResidenceCountriesClickListener(private val fragment: SignUpResidenceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            // Uses request code 1001 with no extra, the same code the nationality picker uses. The
            // result is handled by whichever fragment made the call.
            startActivityForResult(Intent(activity, CountriesActivity::class.java), 1001)
            signUpActivity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        }
    }
}
