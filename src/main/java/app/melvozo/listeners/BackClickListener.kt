/*
 * Closes the activity on click by calling finish, with no other state change.
 */
package app.melvozo.listeners

import android.view.View
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity

class BackClickListener(private val activity: MelvoZoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
