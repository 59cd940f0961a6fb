/*
 * Rebuilds a PlayersFilterActivity's country lists from CountriesModel on the caller's dispatcher,
 * then fills its adapter on the main thread.
 */
package app.async

import com.pririvik.androidapp.activities.homeactivity.PlayersFilterActivity
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.utils.CountriesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountriesLoader(private val activity: PlayersFilterActivity) {

    suspend operator fun invoke() {
        this.activity.apply {
            countriesDataList = ArrayList()
            pendingCountries = ArrayList()

            // When this is null, both lists stay empty, but the header step and the adapter fill
            // still run.
            val countryDataList: ArrayList<CountriesDTO>? = CountriesModel.getCountryDataList()
            if (countryDataList != null) {
                countriesDataList?.addAll(countryDataList)
                pendingCountries?.addAll(countryDataList)
            }
            updateDataSetAndAddHeader()
            // Continent items go to index 0, ahead of the countries, and only into
            // countriesDataList.
            if (this.continentItems != null) countriesDataList?.addAll(0, continentItems!!)

            withContext(Dispatchers.Main) {
                fillCountriesAdapter()
            }
        }
    }
}
