package app.async

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.PlayersFilterActivity

class PlayersFilterCloseListener(private val activity: PlayersFilterActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // 1003 is the result code the caller receives when the filter is closed
        activity.setResult(1003, Intent())
        activity.finish()
        // Must follow finish() so this animation replaces the default exit transition.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
