/*
 * Handles a group-details result for the individual matches screen. In both outcomes it stops the
 * progress bar and the pull-to-refresh spinner. On success it shows the header title and binds the
 * returned groups into the activity's adapter; on failure it shows a toast. Views the activity
 * holds as null are skipped.
 */
package app.melledex.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.melledex.activities.IndividualMatcheslActivity
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

class IndividualMatchesObserver (private val activity: IndividualMatcheslActivity) : Observer<Any>{
    override fun onChanged(obj: Any) {
        activity.apply {
            // The observer is typed as Observer<Any>, so posting anything other than a
            // GroupDetailsCustomModel throws ClassCastException here.
            val responseObj = obj as GroupDetailsCustomModel
            if(responseObj.isSuccess){
                if(progressBar!=null){
                    progressBar!!.visibility = View.GONE
                }
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout!!.isRefreshing = false
                }
                // On success with a null groupsList, only the loaders are cleared, and the header
                // and list keep their previous content.
                if(responseObj.groupsList!=null) {
                    countriesNames?.text = responseObj.headerTitle
                    // The fourth to sixth arguments are null here, while TeamsGroupDetailsObserver
                    // fills the fourth with subEventCode and leaves the last null.
                    adapter?.setData(responseObj.groupsList, colorCode, eventId, null, null, null, teamMatchId)
                    matchesList?.adapter = adapter
                }
            }
            else{
                if(progressBar!=null){
                    progressBar!!.visibility = View.GONE
                }
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout!!.isRefreshing = false
                }
                Toast.makeText(this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
