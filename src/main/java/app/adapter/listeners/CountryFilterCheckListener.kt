/*
 * Keeps the adapter's selectedCountriesMap in step with one row's checkbox, keyed by the country
 * code of the item at this listener's fixed position. A pressed check adds the entry built by
 * createSelectedItem, or removes it if that code is already present, and an uncheck removes it.
 */
package app.adapter.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.homeactivity.adapters.FilterCountriesAdapter
import com.pririvik.androidapp.activities.homeactivity.viewholders.countriesviewholder.FIlterCountryNormalViewHolder

class CountryFilterCheckListener (
    private val viewHolder: FIlterCountryNormalViewHolder,
    private val adapter: FilterCountriesAdapter,
    private val position: Int
        ) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Any change while the checkbox is not shown is ignored, unchecks included.
        if (viewHolder.cbCountry.isShown) {
            if(isChecked) {
                // Only toggle the selection when the user pressed the checkbox
                if (viewHolder.cbCountry.isPressed) {
                    val selectedCountries = adapter.selectedCountriesMap
                    val countries = adapter.countries
                    if (selectedCountries.containsKey(countries?.get(position)?.countryCode)) {
                        selectedCountries.remove(countries?.get(position)?.countryCode)
                    } else {
                        val model = adapter.createSelectedItem(position, true)
                        // The !! means a country at this position with a null code throws here
                        // instead of being added.
                        selectedCountries[countries?.get(position)?.countryCode!!] = model
                    }
                }
            }
            else {
                // Unlike the checked path, this removal does not require isPressed, so a
                // setChecked(false) from code also clears the entry.
                adapter.selectedCountriesMap.remove(adapter.countries?.get(position)?.countryCode)
            }
        }
    }
}
