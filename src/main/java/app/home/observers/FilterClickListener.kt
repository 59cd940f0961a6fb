/*
 * Opens PlayersFilterActivity for a result and passes the fragment's current country codes as an
 * extra. The answer comes back to the fragment under filterResultCode.
 */
package app.home.observers

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.PlayersFilterActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment

class FilterClickListener(private val fragment: PlayersListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val gotoFilters = Intent(fragment.homeActivity, PlayersFilterActivity::class.java)
        gotoFilters.putExtra("filteredCountriesCodesFromActivity", fragment.filteredCountryCodes)
        fragment.startActivityForResult(gotoFilters, fragment.filterResultCode)
        // This is called right after starting the activity so the slide animation applies to this
        // launch.
        fragment.homeActivity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
