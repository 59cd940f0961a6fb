package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment

class ResetClickListener(private val fragment: PlayersListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Refreshes category rows and swaps the preference text for the category layout.
        fragment.categoriesAdapter?.notifyDataSetChanged()
        fragment.categoriesLayout?.visibility = View.VISIBLE
        fragment.userPreferenceTextView?.visibility = View.GONE
    }
}
