/*
 * Turns a tapped score-bug item into a minimal EventsData holding type, id, date and document
 * code. It then sets the global _isScoreBug flag and opens ScoresAndScheduleActivity with that
 * data plus flags for qualifier, brackets, entries and score-bug origin.
 */
package app.adapter.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.ScoreBugAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity
import com.pririvik.androidapp.utils.GlobalConstants

class ScoreBugClickListener(
    private val adapter: ScoreBugAdapter,
    private val position: Int
    ) : View.OnClickListener{

    override fun onClick(v: View?) {
        // Comparing with true makes a null list, item, eventDetails or isQualifier count as false.
        val isQualifier =
            adapter.dataList?.get(position)?.eventDetails?.isQualifier == true
        val model =
            adapter.dataList?.get(position)?.eventDetails
        val data = EventsData()
        data.eventType = adapter.dataList?.get(position)?.eventType
        data.eventId = model?.eventId
        data.eventDate = model?.eventDate
        data.documentCode = model?.documentCode
        // This static flag is set before the launch and is not reset in this method.
        GlobalConstants._isScoreBug = true
        val intent = Intent(adapter.context, ScoresAndScheduleActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("data", data)
        intent.putExtra("bundle", bundle)
        // data is freshly built and brackets is never assigned above, so this sends whatever
        // default EventsData gives it.
        intent.putExtra("isBracketsDataAvailable", data.brackets)
        // Entries are always reported as unavailable for score-bug launches.
        intent.putExtra("isEntriesDataAvailable", false)
        intent.putExtra(GlobalConstants.IS_QUALIFIER_ITEM, isQualifier)
        intent.putExtra(GlobalConstants.IS_SCORE_BUG_ITEM, true)
        adapter.context.startActivity(intent)
    }
}
