/*
 * Opens the country list to pick a second nationality, with a slide-up transition.
 */
package app.editprofile

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class CountriesPickerClickListener(private val activity: EditProfileActivity?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(activity, CountriesActivity::class.java)
        // The same request code goes in the extra and in startActivityForResult, so the returned
        // result can be matched to this picker.
        intent.putExtra("COUNTRIES_RESULT_CODE", activity!!.secondNationalityRequestCode)
        activity.startActivityForResult(intent, activity.secondNationalityRequestCode)
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
