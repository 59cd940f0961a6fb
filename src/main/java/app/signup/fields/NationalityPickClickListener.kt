/*
 * Opens the country picker activity for the first nationality and plays the slide-up and
 * slide-down transition. The chosen country comes back as a result under request code 1001.
 */
package app.signup.fields

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpNationalityFragment

class NationalityPickClickListener(private val fragment: SignUpNationalityFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            val intent = Intent(activity, CountriesActivity::class.java).apply {
                // The residence screen starts the same activity with the same request code but
                // without this extra. This extra is therefore what tells the two calls apart.
                putExtra("SPINNER_TYPE", "FIRST_NATIONALITY")
            }
            // The call is made on the fragment, so the fragment receives the result, not the
            // activity.
            startActivityForResult(intent, 1001)
            signUpActivity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        }
    }
}
