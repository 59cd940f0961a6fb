package app.eventsdetail.listeners

import android.content.DialogInterface
import android.content.Intent
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.utils.GlobalConstants

/**
 * Listener for the Login dialog button click.
 */
class LoginDialogClickListener(
    private val fragment: ScheduleAndResultsFragment,
    private val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The !! throws when matches or its isDoubleMatchTable is null, and get throws when
        // position is out of range.
        GlobalConstants.IS_DOUBLE_ITEM = fragment.matches?.get(position)?.isDoubleMatchTable!!
        // These globals are set before HomeActivity starts so they hold this match during login.
        GlobalConstants.LOGIN_EVENT_ID = fragment.eventDetails?.eventId
        GlobalConstants.LOGIN_MATCH_ID = fragment.matches?.get(position)?.matchID

        val intent = Intent(fragment.context, HomeActivity::class.java).apply {
            // CLEAR_TOP with NEW_TASK drops activities above an existing HomeActivity in its task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN")
        }
        fragment.startActivity(intent)
    }
}
