/*
 * Builds the player category list from a categories response. On success it stores the list,
 * creates a PlayersCategoriesAdapter and wires it with a new LinearLayoutManager into
 * rvPlayerCategories. If a preferred category name is saved, the label shows that name and the
 * players list for its code is requested at once. Otherwise the categories label layout is shown.
 * On failure a toast appears, and the progress view is hidden in every case.
 */
package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersCategoriesAdapter
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment
import com.pririvik.androidapp.activities.homeactivity.models.PlayersCategoriesCustomModel
import com.pririvik.androidapp.utils.PreferenceUtils

class PlayersResponseObserver(val fragment: PlayersListFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val playersCategoriesCustomModel = o as PlayersCategoriesCustomModel
        if (playersCategoriesCustomModel.isSuccess) {
            fragment.playersCategoryResponse = playersCategoriesCustomModel.playerCategoriesList
            fragment.playerCategoryAdapter = PlayersCategoriesAdapter(fragment.requireActivity(), fragment).apply {
                // The !! throws if the response reports success but carries a null list.
                setData(playersCategoriesCustomModel.playerCategoriesList!!)
            }

            fragment.layoutManager = LinearLayoutManager(fragment.homeActivity)
            fragment.rvPlayerCategories.layoutManager = fragment.layoutManager
            fragment.rvPlayerCategories.adapter = fragment.playerCategoryAdapter

            // With a stored preferred category the players list is loaded right away
            var isFindPlayerByNameApiCalled = false
            // A null or empty saved name means there is no preferred category, so the categories
            // label layout is shown instead of a name.
            if (PreferenceUtils.getUserPreferredPlayersCategoryName(fragment.homeActivity).isNullOrEmpty()) {
                fragment.playerCategoryAdapter?.notifyDataSetChanged()
                fragment.categoriesLabelLayout?.visibility = View.VISIBLE
            } else {
                fragment.categoriesLabelLayout?.visibility = View.GONE
                fragment.playerCategoryLabel?.text = PreferenceUtils.getUserPreferredPlayersCategoryName(fragment.homeActivity)
                isFindPlayerByNameApiCalled = true
            }
            if (isFindPlayerByNameApiCalled) {
                val categoryCode = fragment.getUserPreferredCategoryCode()
                // With a null homeViewModel nothing is requested, yet isSearchActive is still set
                // to false.
                fragment.homeViewModel?.callPlayersListService(false, 200, 1, categoryCode, false)
                fragment.isSearchActive = false
            }

        } else {
            Toast.makeText(fragment.homeActivity, fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            fragment.apiResultProgress?.visibility = View.GONE
        }
        fragment.apiResultProgress?.visibility = View.GONE
    }
}
