/*
 * Handles a tap in WelcomeActivity by launching HomeActivity and closing the welcome screen this
 * listener was built with.
 */
package app.welcome.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.welcomeactivity.WelcomeActivity

// Click listener in Welcome activity that opens Home
class WelcomeHomeClickListener(
    private val activity: WelcomeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        Intent(activity, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            activity.startActivity(it)
        }
        // Finishing after the start keeps the welcome screen off the back stack.
        activity.finish()
    }
}
