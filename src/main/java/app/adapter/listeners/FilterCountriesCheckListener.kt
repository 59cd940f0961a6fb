/*
 * Keeps the adapter's selected-continent map in step with a row's checkbox, keyed by the continent
 * code of the item at the captured position.
 */
package app.adapter.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.homeactivity.adapters.FilterCountriesAdapter
import com.pririvik.androidapp.activities.homeactivity.viewholders.continentviewholders.ContinentNormalViewHolder

class FilterCountriesCheckListener(
    val viewHolder: ContinentNormalViewHolder,
    val adapter: FilterCountriesAdapter,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // Only a user press toggles here. An existing entry for the code is dropped, or else
            // one built by the adapter is added. Checks made in code leave the map alone.
            if (viewHolder.cbCountry.isPressed) {
                if (adapter.selectedCountriesMap.containsKey(adapter.countries?.get(position)?.continentCode)) adapter.selectedCountriesMap.remove(
                    adapter.countries?.get(
                        position
                    )?.continentCode
                ) else {
                    val selectedItem = adapter.createSelectedItem(position, false)
                    // The !! throws if the list, item or code is null.
                    adapter.selectedCountriesMap[adapter.countries?.get(position)?.continentCode!!] =
                        selectedItem
                }
            }
        } else {
            // Unchecking removes the entry whether or not the user pressed the box.
            adapter.selectedCountriesMap.remove(adapter.countries?.get(position)?.continentCode)
        }
    }
}
