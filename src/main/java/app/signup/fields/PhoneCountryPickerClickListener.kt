/*
 * Opens the country list with request code 1001, which is also sent as an extra, so the selection
 * comes back to the phone number fragment's result handler.
 */
package app.signup.fields

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPhoneNumberFragment

class PhoneCountryPickerClickListener(private val fragment: SignUpPhoneNumberFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivityForResult(Intent(fragment.getActivity(), CountriesActivity::class.java).putExtra("COUNTRIES_RESULT_CODE", 1001), 1001)
        // Called after the launch so the slide animation applies to that transition.
        fragment.activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
