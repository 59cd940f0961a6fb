/*
 * On a dialog button press, saves the chosen match's double-table flag, the event ID and the match
 * ID into GlobalConstants, then starts HomeActivity with a login route extra.
 */
package app.eventsdetail.listeners

import android.content.DialogInterface
import android.content.Intent
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.utils.GlobalConstants

/**
 * Dialog listener that stores the selected match and opens the login route in HomeActivity.
 */
class LoginRedirectDialogListener(
    private val fragment: TeamsScheduleAndResultsFragment,
    private val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The `!!` throws if the list, the entry or the flag is null, before anything is stored.
        GlobalConstants.IS_DOUBLE_ITEM = fragment.recentMatches?.get(position)?.isDoubleMatchTable!!
        GlobalConstants.LOGIN_EVENT_ID = fragment.eventDetails?.eventId
        GlobalConstants.LOGIN_MATCH_ID = fragment.recentMatches?.get(position)?.matchID
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeActivity and removes the activities above
        // it.
        val intent = Intent(fragment.context, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(
                "NAVIGATION_ROUTE",
                "ROUTE_TO_LOGIN"
            )
        }
        fragment.startActivity(intent)
    }
}
