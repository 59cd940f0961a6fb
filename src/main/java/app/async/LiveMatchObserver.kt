/*
 * Collects the event ids of entries whose match status is "live", ignoring case, and passes them
 * to the match video service.
 */
package app.async

import androidx.lifecycle.Observer
import com.google.gson.JsonArray
import com.pririvik.androidapp.activities.homeactivity.AllVideosActivity
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugDTO

class LiveMatchObserver(private val activity: AllVideosActivity) : Observer<ScoreBugDTO?> {
    override fun onChanged(scoreBugDTO: ScoreBugDTO?) {
        if (scoreBugDTO != null) {
            // The service is still called, with an empty array, when data is null or empty or no
            // entry is live.
            val matchIds = JsonArray()
            if (scoreBugDTO.getData() != null && scoreBugDTO.getData().isNotEmpty()
            ) {
                for (k: Int in scoreBugDTO.getData().indices) {
                    if (scoreBugDTO.getData()
                            .get(k)?.getMatchDetails()?.getStatus()?.equals(
                                "live", ignoreCase = true
                            ) == true
                    ) {
                        // Each live entry contributes its event id, not its match id.
                        matchIds.add(scoreBugDTO.getData().get(k)?.getEventDetails()?.getEventId())
                    }
                }
            }
            activity.matchesViewModel.callMatchVideoService(matchIds)
        }
    }
}
