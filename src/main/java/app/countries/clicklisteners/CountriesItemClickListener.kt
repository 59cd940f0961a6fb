/*
 * Reports a tapped country row to the adapter's callback, passing the row position with that row's
 * country name and country code.
 */
package app.countries.clicklisteners

import android.view.View
import com.pririvik.androidapp.activities.countriesactivity.CountriesRecyclerAdapter

class CountriesItemClickListener(private val adapter: CountriesRecyclerAdapter, private val position: Int) : View.OnClickListener {

     override fun onClick(p0: View?) {
        // If the items list is null, or the name or code at this position is null, the !! throws
        // NullPointerException instead of calling the callback.
        adapter.iAdapterClicked.itemPosition(
            position,
            adapter.items?.get(position)?.countryName!!,
            adapter.items?.get(position)?.countryCode!!
        )
    }
}
