/*
 * Handles the apply click by rebuilding the activity's selection fields from the countries
 * adapter's selected map. It then returns them in a result Intent with code 1002 and closes the
 * activity with a slide animation. Each selected entry is either a continent item or a country
 * item, and both kinds go into selectedContinentItems, under their continent code or country code.
 * The fields are replaced with new empty collections on every click before they are filled, so
 * earlier selections do not carry over.
 */
package app.async

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.PlayersFilterActivity
import com.pririvik.androidapp.activities.homeactivity.models.FilterSelectedItemsModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Apply-button click handler of [PlayersFilterActivity]: collects the selected
 * countries and continents and returns them to the caller as the activity result.
 */
class FilterApplyListener(
    private val activity: PlayersFilterActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        //national filter handling
        activity.selectedCountryItems = HashMap<String, FilterSelectedItemsModel>()
        activity.selectedItems = (activity.countriesAdapter?.selectedCountriesMap)
        activity.countryCodes = ArrayList()
        activity.selectedContinentItems = HashMap<String, FilterSelectedItemsModel>()
        // If the adapter or its map is null, this block is skipped and the Intent carries the
        // freshly created empty collections.
        activity.selectedItems?.let {
            for ((k, v) in it) {
                // countryCodes receives names, not codes: continentName here and countryName in
                // the else branch.
                if (v.isContinentItem) {
                    activity.countryCodes?.add(v.continentName)
                    activity.selectedContinentItems?.put(v.continentCode!!, v)
                    activity.selectCountriesByContinent(v.continentCode, v)
                    if (v.secondContinentCode != null)
                        activity.selectCountriesByContinent(v.secondContinentCode, v)
                } else {
                    activity.selectedContinentItems?.put(v.countryCode!!, v)
                    activity.countryCodes?.add(v.countryName)
                    activity.selectedCountryItems?.put(v.countryCode!!, v)
                }
            }
        }
        val resultIntent = Intent()
        resultIntent.putExtra("filteredDataMap", activity.selectedCountryItems)
        resultIntent.putExtra("filteredContinent", activity.countryCodes)
        resultIntent.putExtra("filteredCountriesCodes",activity.selectedContinentItems)
        activity.setResult(1002, resultIntent)
        activity.finish()
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
