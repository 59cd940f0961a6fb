/*
 * Handles a group-details result for the teams group screen. In both outcomes it stops the
 * progress bar and the refresh spinner. On success it binds the group title and match list; on
 * failure it shows an error toast.
 */
package app.melledex.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupDetailsActivity
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

class TeamsGroupDetailsObserver (private val activity: TeamsGroupDetailsActivity) : Observer<Any>{
    override fun onChanged(obj: Any) {
        activity.apply {
            val responseObj = obj as GroupDetailsCustomModel
            if(responseObj.isSuccess){
                if(progressBar!=null){
                    progressBar!!.visibility = View.GONE
                }
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout!!.isRefreshing = false
                }
                // Unlike IndividualMatchesObserver, groupsList is not null-checked here, so the
                // header and adapter are updated on every success.
                groupTitle?.text = responseObj.headerTitle
                // The third and fourth arguments are eventId and subEventCode, and the last three
                // are null. IndividualMatchesObserver instead passes teamMatchId last.
                adapter?.setData(responseObj.groupsList, colorCode, eventId, subEventCode,null,null,null)
                matchesList?.adapter = adapter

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
