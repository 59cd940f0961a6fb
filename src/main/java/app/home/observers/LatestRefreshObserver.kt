package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.PreferenceUtils

class LatestRefreshObserver(val fragment: LatestFragment) : Observer<Boolean> {
    /**
     * The Boolean value is never read; every emission starts the refresh steps.
     */
    override fun onChanged(aBoolean: Boolean?) {
        // step 1 -> call continent service
        fragment.homeViewModel.callAzureContinentListService()

        // step 2 -> if the article was launched from the latest tab and no live videos are stored, stop here
        if (PreferenceUtils.didArticleLaunchFromLatest(GlobalApplication.appContext) && GlobalObjects.liveVideosHashMap!!.size < 1) {
            // Returning here keeps the article launch flag set, so later emissions also stop here
            // while no live videos are stored.
            return
        }

        // step 3 -> call home list service
        fragment.homeViewModel.callHomeListService(false, GlobalConstants.totalItemsForAggregatedFeed, 1, false, false)
        // Cleared only after the home list call.
        PreferenceUtils.setArticleLaunchFlag(false)
    }
}
