package app.startup

import android.content.Intent
import com.pririvik.androidapp.activities.WTTSplashActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity

// Starts HomeActivity, passing on a pending link if there is one, and closes the splash screen
class SplashLaunchRunnable(private val splashActivity: WTTSplashActivity) : Runnable {
    override fun run() {
        val ZERO = WTTSplashActivity.ZERO
        val mainIntent = Intent(splashActivity, HomeActivity::class.java)
        if (splashActivity.hasPendingLink) {
            mainIntent.putExtra("urlToOpen", splashActivity.resolvedUrl)
            mainIntent.putExtra("messageGuid", splashActivity.messageGuid)
        }
        splashActivity.startActivity(mainIntent)
        splashActivity.finish()
    }
}
