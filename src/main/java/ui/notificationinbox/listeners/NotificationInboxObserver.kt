package ui.notificationinbox.listeners

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalverix.mavs.notificationinbox.adapters.NotificationInboxAdapter
import com.pririvik.androidapp.activities.notificationinbox.NotificationInboxActivity
import com.pririvik.androidapp.activities.notificationinbox.model.NotificationInboxModel

/**
 * The listener that listens to an actual response of hitting the service.
 * Observes on the response and sets up the list recycler view and sets the adapter to the model data.
 *
 * @property activity : NotificationInboxActivity
 *
 */
class NotificationInboxObserver(private val activity: NotificationInboxActivity) : Observer<NotificationInboxModel> {
    override fun onChanged(t: NotificationInboxModel?) {
        // A new adapter and layout manager are built on every emission, so each refresh replaces
        // the whole list. A null model passes null data to setData.
        activity.adapter = NotificationInboxAdapter(activity)
        activity.adapter?.setData(t?.data)
        activity.recyclerView?.layoutManager = LinearLayoutManager(activity)
        activity.recyclerView?.adapter = activity.adapter
        // Clears both indicators, whichever one started the request.
        activity.swipeRefreshLayout?.isRefreshing = false
        activity.progressBar?.visibility = View.GONE
    }
}
