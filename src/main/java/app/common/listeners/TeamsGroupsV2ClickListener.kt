/*
 * Starts GroupDetailsTeamsActivity for the row tapped in a TeamsGroupsAdapterV2 list. It passes
 * the colour, event, sub-event, category, age-category and group codes, all read from the adapter
 * when the click happens.
 */
package app.common.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.GroupDetailsTeamsActivity
import com.pririvik.androidapp.activities.melledex.adapters.TeamsGroupsAdapterV2

class TeamsGroupsV2ClickListener(
    val adapter: TeamsGroupsAdapterV2,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        val colorCode = adapter.colorCode
        val eventId = adapter.eventId
        val subEventCode = adapter.subEventCode
        val categoryCode = adapter.categoryCode
        val ageCategory = adapter.ageCategory
        // A null dataItems list gives a null groupCode extra, and a position beyond the list size
        // makes get throw.
        val groupCode = adapter.dataItems?.get(position)?.groupCode
        val intent = Intent(adapter.appContext, GroupDetailsTeamsActivity::class.java)
        intent.putExtra("colorCode", colorCode)
        intent.putExtra("eventId", eventId)
        intent.putExtra("subEventCode", subEventCode)
        intent.putExtra("categoryCode", categoryCode)
        intent.putExtra("ageCategory",ageCategory)
        intent.putExtra("groupCode", groupCode)
        // If appContext is null, the safe call skips startActivity and the tap does nothing.
        adapter.appContext?.startActivity(intent)
    }
}
