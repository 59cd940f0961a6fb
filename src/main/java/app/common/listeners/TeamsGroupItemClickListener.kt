/*
 * Opens a detail screen for the group row tapped in a TeamsGroupsAdapter list, with one listener
 * per row position. When the adapter's isTeamApi flag is set it starts TeamsGroupDetailsActivity
 * with the colour, event, sub-event and group codes. Otherwise it starts GroupDetailsActivity and
 * also passes the category code and age category. All values are read from the adapter when the
 * click happens, so the extras reflect the adapter's current state, not its state when the
 * listener was created.
 */
package app.common.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.GroupDetailsActivity
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupDetailsActivity
import com.pririvik.androidapp.activities.melledex.adapters.TeamsGroupsAdapter

class TeamsGroupItemClickListener(
    val adapter: TeamsGroupsAdapter,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.isTeamApi) {
            val colorCode = adapter.colorCode
            val eventId = adapter.eventId
            val subEventCode = adapter.subEventCode
            // A null groups list gives a null groupCode extra, and a position past the end of the
            // list makes get throw.
            val groupCode = adapter.groups?.get(position)?.groupCode
            val intent = Intent(adapter.viewContext, TeamsGroupDetailsActivity::class.java)
            intent.putExtra("colorCode", colorCode)
            intent.putExtra("eventId", eventId)
            intent.putExtra("subEventCode", subEventCode)
            intent.putExtra("groupCode", groupCode)
            adapter.viewContext?.startActivity(intent)
        } else {
            val colorCode = adapter.colorCode
            val eventId = adapter.eventId
            val subEventCode = adapter.subEventCode
            val categoryCode = adapter.categoryCode
            val ageCategory = adapter.ageCategory
            val groupCode = adapter.groups?.get(position)?.groupCode
            val intent = Intent(adapter.viewContext, GroupDetailsActivity::class.java)
            intent.putExtra("colorCode", colorCode)
            intent.putExtra("eventId", eventId)
            intent.putExtra("subEventCode", subEventCode)
            intent.putExtra("categoryCode", categoryCode)
            intent.putExtra("ageCategory", ageCategory)
            intent.putExtra("groupCode", groupCode)
            adapter.viewContext?.startActivity(intent)
        }
    }
}
