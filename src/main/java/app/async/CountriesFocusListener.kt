package app.async

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.PlayersFilterActivity

/**
 * Countries-search focus handler of [PlayersFilterActivity]: restores the full
 * countries list when the search field loses focus.
 */
class CountriesFocusListener(
    private val activity: PlayersFilterActivity
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // This runs only on focus loss. countriesDataList must be set by then, or the !! throws.
        if (!hasFocus) {
            activity.countriesAdapter?.updateList(activity.countriesDataList!!)
        }
    }
}
