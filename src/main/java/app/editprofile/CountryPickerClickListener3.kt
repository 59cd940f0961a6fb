/*
 * Opens the country list for the first nationality when the view is clicked, with a slide-up
 * transition.
 */
package app.editprofile

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class CountryPickerClickListener3(private val activity: EditProfileActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val mActivity =
            Intent(activity, CountriesActivity::class.java)

        // The same firstNationalityRequestCode goes into the extra and into the request code, so
        // the picked country can be told apart from the other pickers' results.
        mActivity.putExtra(
            "COUNTRIES_RESULT_CODE",
            activity.firstNationalityRequestCode
        )
        activity.startActivityForResult(
            mActivity,
            activity.firstNationalityRequestCode
        )
        // The transition is set after startActivityForResult so that it applies to the screen just
        // launched.
        activity.overridePendingTransition(
            R.anim.slide_up,
            R.anim.slide_down
        )
    }
}
