package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment

/**
 * Runnable for hiding progress bar after profile picture update.
 */
class ProfileHideProgressRunnable(val fragment: ProfileFragment) : Runnable {
    /**
     * Does nothing when the fragment has no progress bar.
     */
    override fun run() {
        fragment.progressBar?.visibility = View.GONE
    }
}
