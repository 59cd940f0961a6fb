/*
 * Sends the FCM token to the server through the home view model once the token task succeeds; a
 * failed task is ignored and nothing is logged.
 */
package app.async

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.pririvik.androidapp.activities.homeactivity.HomeActivity

class FcmTokenListener(private val activity: HomeActivity) : OnCompleteListener<String?> {
    override fun onComplete(task: Task<String?>) {
        if (task.isSuccessful) {
            val token = task.getResult()
            activity.homeViewModel.sendFCMTokenToServer(token, true)
            Log.d("FCM_TOKEN", "Token sent to server")
        }
    }
}
