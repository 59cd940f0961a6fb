/*
 * Opens the country list when the phone country picker is tapped. It passes
 * phoneCountryRequestCode both as the "COUNTRIES_RESULT_CODE" extra and as the
 * startActivityForResult request code, then slides the new screen in.
 */
package app.editprofile

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class CountryPickerClickListener(private val activity: EditProfileActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val i = Intent(activity, CountriesActivity::class.java)
        i.putExtra("COUNTRIES_RESULT_CODE", activity.phoneCountryRequestCode)
        activity.startActivityForResult(i, activity.phoneCountryRequestCode)
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
