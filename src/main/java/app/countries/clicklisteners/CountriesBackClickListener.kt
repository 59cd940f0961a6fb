/*
 * Closes the countries screen by finishing the given activity when the attached view is clicked.
 */
package app.countries.clicklisteners

import android.view.View
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity

class CountriesBackClickListener(private val activity: CountriesActivity) : View.OnClickListener {

     override fun onClick(p0: View?) {
        activity.finish()
    }
}
