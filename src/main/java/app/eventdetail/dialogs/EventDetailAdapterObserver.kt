/*
 * Builds the event detail list once the intermediate data arrives. It creates a new
 * EventDetailIntermediateAdapter from the activity's current event and sponsor fields, adds a
 * videos item from videoList, then attaches the adapter with a three-column grid and hides the
 * progress bar. Those activity fields are read only at this moment, so they need to be set before
 * this observer fires.
 */
package app.eventdetail.dialogs

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.FillAdapterSpanSizeLookup
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.EventDetailIntermediateAdapter
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.dto.EventIntermediateModel

/**
 * Observer that sets up the RecyclerView with EventDetailIntermediateAdapter,
 * appending a videos item when videos are available.
 */
class EventDetailAdapterObserver(
    private val activity: EventDetailIntermediateActivity
) : Observer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any) {
        val receivedData: ArrayList<EventIntermediateModel> = t as ArrayList<EventIntermediateModel>

        activity.adapter = EventDetailIntermediateAdapter(
            activity, activity, activity, activity,
            activity.eventsData?.eventId,
            activity.sponsorListModel,
            activity.eventsData?.eventName
        )
        activity.adapter?.colorCode = activity.eventsData?.eventType?.colorCode

        // The videos item goes last, at index receivedData.size, so with 4 received items it
        // becomes the fifth; the received list itself is changed.
        if (activity.videoList != null && activity.videoList!!.size > 0) {
            val videoModel = EventIntermediateModel()
            videoModel.setTypeVideos(true)
            videoModel.setVideosDataModelArrayList(activity.videoList)
            receivedData.add(receivedData.size, videoModel)
        }

        activity.adapter?.setData(receivedData)

        activity.gridLayoutManager = GridLayoutManager(activity, 3)
        // Each item's span comes from FillAdapterSpanSizeLookup, counted against the 3 columns set
        // above.
        activity.gridLayoutManager?.spanSizeLookup = FillAdapterSpanSizeLookup(activity)
        activity.gridLayoutManager?.isAutoMeasureEnabled = false
        activity.recyclerView?.layoutManager = activity.gridLayoutManager
        activity.recyclerView?.adapter = activity.adapter

        activity.progressBar?.visibility = View.GONE
    }
}
