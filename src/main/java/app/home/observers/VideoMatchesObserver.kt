package app.home.observers

import androidx.lifecycle.Observer
import com.google.gson.JsonArray
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugDTO
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment

/**
 * Observer for score bug data in the video tab.
 *
 * Collects the event IDs of live matches and requests their match videos.
 *
 * @property fragment Parent VideoFragment
 *
 * @see ScoreBugDTO
 * @see MatchesViewModel.callMatchVideoService
 */
class VideoMatchesObserver(val fragment: VideoFragment) : Observer<ScoreBugDTO?> {
    override fun onChanged(scoreBugDTO: ScoreBugDTO?) {
        if (scoreBugDTO != null) {
            val jsonArray = JsonArray()
            val list = scoreBugDTO.data
            if (list != null && list.isNotEmpty() && list.size >= 1) {
                for (i in list.indices) {
                    val value = list[i]?.matchDetails?.status
                    // A null status never equals "live", so such matches are skipped.
                    if (value.equals("live", true))
                        jsonArray.add(list[i]?.eventDetails?.eventId)
                }
            }
            // Called even with an empty array when no match is live or the list is null or empty;
            // only a null response skips it.
            fragment.matchesViewModel.callMatchVideoService(jsonArray)
        }
    }
}
