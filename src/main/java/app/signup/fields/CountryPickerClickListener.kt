/*
 * Opens the country list from the phone number step, and the choice returns to the fragment's
 * result handler under request code 1001.
 */
package app.signup.fields

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPhoneNumberFragment

class CountryPickerClickListener(private val fragment: SignUpPhoneNumberFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.getActivity(), CountriesActivity::class.java)
        intent.putExtra("COUNTRIES_RESULT_CODE", 1001)
        fragment.startActivityForResult(intent, 1001)
        // Must follow the launch call so that it animates this transition.
        fragment.activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
