package app.home.observers

import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment

/**
 * Runnable for refreshing the score bug adapter.
 * 
 * @property fragment Parent LatestFragment
 */
class LatestAdapterRefreshRunnable(val fragment: LatestFragment) : Runnable {
    override fun run() {
        // Redraws every row; does nothing while the fragment has no adapter.
        fragment.scoreBugAdapter?.notifyDataSetChanged()
    }
}
