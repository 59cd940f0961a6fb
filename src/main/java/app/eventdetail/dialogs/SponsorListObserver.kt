/*
 * Stores the sponsor list result on EventDetailIntermediateActivity, then requests the videos list
 * for the current event whatever the result was.
 */
package app.eventdetail.dialogs

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.eventsdetail.models.SponsorListModel

/**
 * Observer for sponsor list LiveData.
 * Sets up sponsor list and triggers videos list service call.
 */
class SponsorListObserver(
    private val activity: EventDetailIntermediateActivity
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val sponsorModel: SponsorListModel? = t as SponsorListModel?

        activity.sponsorListModel = SponsorListModel()
        // A null result, null data or empty data leaves the fresh empty SponsorListModel in place,
        // so sponsorListModel is never null afterwards.
        if (sponsorModel != null && sponsorModel.data != null && sponsorModel.data!!.size > 0) {
            activity.sponsorListModel = sponsorModel
        }

        activity.videosViewModel?.callVideosListService(
            true, 100, 1, false, true,
            "events", activity.eventsData?.eventId, "",
            "", "", false
        )
    }
}
