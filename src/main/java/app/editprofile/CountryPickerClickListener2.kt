/*
 * Opens the country list for the residence field on click. It sends residenceRequestCode both as
 * the "COUNTRIES_RESULT_CODE" extra and as the request code, so the reply reaches onActivityResult
 * tagged with that code, then applies the slide animation.
 */
package app.editprofile

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class CountryPickerClickListener2(private val activity: EditProfileActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, CountriesActivity::class.java)
        intent.putExtra("COUNTRIES_RESULT_CODE", activity.residenceRequestCode)
        activity.startActivityForResult(intent, activity.residenceRequestCode)
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
