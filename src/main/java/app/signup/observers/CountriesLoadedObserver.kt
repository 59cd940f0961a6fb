/*
 * When the countries signal arrives, copies the shared country list into the activity, then builds
 * the pager so its pages have that data.
 */
package app.signup.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import com.pririvik.androidapp.utils.CountriesModel

class CountriesLoadedObserver(private val activity: SignUpActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val ready = value as Boolean?
        activity.countriesDataList = CountriesModel.countryDataList
        activity.setupViewPager()
    }
}
