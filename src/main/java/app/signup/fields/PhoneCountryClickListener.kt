/*
 * Opens CountriesActivity for a result when the phone country field is tapped, then sets slide
 * animations for the screen change.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPhoneNumberFragment

// Listener for phone country dropdown
class PhoneCountryClickListener(
    private val fragment: SignUpPhoneNumberFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Request code 1001 is what the fragment's onActivityResult gets back with the result, so
        // it can tell this request apart.
        fragment.startActivityForResult(
            android.content.Intent(
                fragment.getActivity(),
                CountriesActivity::class.java
            ).apply {
                // The same 1001 also goes in as an extra, so CountriesActivity can read it.
                putExtra("COUNTRIES_RESULT_CODE", 1001)
            },
            1001
        )
        fragment.activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}
