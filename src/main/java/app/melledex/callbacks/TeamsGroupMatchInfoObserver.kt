/*
 * Fills the team match-info screen from an event-details result. It stores the model, event
 * details and game list on the activity, then writes the header, scores, flags and team names. It
 * then builds a TeamsEventDetailMatchInfoAdapter for the per-game list. Exceptions during this
 * binding are caught and printed, and an error result shows a toast instead. The progress bar is
 * hidden last whatever the outcome.
 */
package app.melledex.callbacks

import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.adapters.TeamsEventDetailMatchInfoAdapter
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity

class TeamsGroupMatchInfoObserver(private val activity: TeamsGroupMatchInfoActivity) : Observer<Any> {
    override fun onChanged(obj: Any) {
        activity.apply {
            val responseObj = obj as EventsDetailCustomModel
            // Success is read as isErrorOccurred being false, unlike the isSuccess flag the other
            // observers check.
            if (!responseObj.isErrorOccurred) {
                eventDetailsModel = responseObj
                eventDetails = responseObj.eventDetails
               recentMatches = responseObj.gamesList
               try {
                   // A null game list leaves the header, flags and list untouched. An empty list
                   // shows the no-schedule message but still binds the header and an empty
                   // adapter.
                   if (recentMatches != null) {
                       if (recentMatches!!.isEmpty()) {
                           noScheduleMessage?.visibility = View.VISIBLE
                       } else {
                           noScheduleMessage?.visibility = View.GONE
                       }

                       logMatchIds(eventDetailsModel?.gamesList)
                       scheduleView?.text = eventDetails?.eventName
                       secondScoreView?.text = "${eventDetails?.venueName} ${eventDetails?.city}"
                       // The games-won counts come from the activity's own fields, not from this
                       // response.
                       statusView?.text = "$firstTeamGamesWon - $secondTeamGamesWon"

                       // i runs from 1 to size and reads index i - 1, so a size of 0 gives the
                       // empty range 1..0. Each sub-header item overwrites the same views, so the
                       // last one wins; for example, sub headers at indices 0 and 3 leave the text
                       // from index 3.
                       for (i in 1..(recentMatches!!.size)) {
                           if (recentMatches?.getOrNull(i - 1)?.isSubHeaderItem == true) {
                               firstScoreView?.setTextColor(Color.parseColor(colorCode))
                               firstScoreView?.text = recentMatches!![i - 1].subHeaderText
                               // The venue line joins the table name, venue and city with bullets,
                               // and the view is looked up again for each sub header.
                               findViewById<TextView>(R.id.tv_table_event_venue).text = "${recentMatches!![i - 1].tableName} • ${eventDetails?.venueName} • ${eventDetails?.city}"
                           }
                       }

                       // A flag loads only for a non-empty country code. firstFlag!! throws if the
                       // view is null, and the surrounding catch absorbs that.
                       firstPlayerCountryCode?.let {
                           if (it.isNotEmpty()) {
                               val firstImageUrl = getCountryFlagUrl(it)
                               Glide.with(applicationContext)
                                   .load(firstImageUrl)
                                   .into(firstFlag!!)
                           }
                       }

                       secondPlayerCountryCode?.let {
                           if (it.isNotEmpty()) {
                               val secondImageUrl = getCountryFlagUrl(it)
                               Glide.with(applicationContext)
                                   .load(secondImageUrl)
                                   .into(secondFlag!!)
                           }
                       }

                       firstTeamName?.text = getCountryName(firstPlayerCountryCode)
                       secondTeamName?.text = getCountryName(secondPlayerCountryCode)

                       // A new adapter is created on every change, and setData is skipped when
                       // colorCode is null.
                       adapter = TeamsEventDetailMatchInfoAdapter(this, null)
                       colorCode?.let { adapter.setData(recentMatches!!, it) }
                       adapter.eventDetails = eventDetails
                       layoutManager = LinearLayoutManager(this)
                       playerScoresList?.layoutManager = layoutManager
                       playerScoresList?.adapter = adapter
                   }
               }
               catch (e:Exception){
                   e.printStackTrace()
               }

            } else {
                Toast.makeText(this, "Something went wrong.", Toast.LENGTH_LONG).show()
            }
            // This runs after both branches, so the loader disappears on success, on a caught
            // exception and on an error result.
            progressBar?.visibility = View.GONE
        }
    }
}
