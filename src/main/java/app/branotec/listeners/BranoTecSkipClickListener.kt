/*
 * Handles a tap on the welcome video screen's skip control by launching HomeActivity and closing
 * the BranoTecActivity this listener was built with.
 */
package app.branotec.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.welcomevideoactivity.BranoTecActivity

// Click listener in Welcome Video activity that opens Home
class BranoTecSkipClickListener(
    private val activity: BranoTecActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        Intent(activity, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            activity.startActivity(it)
        }
        // Finishing right after the start keeps the video screen off the back stack.
        activity.finish()
    }
}
