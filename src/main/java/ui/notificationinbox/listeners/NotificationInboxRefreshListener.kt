package ui.notificationinbox.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.notificationinbox.NotificationInboxActivity

/**
 *
 * Listening to the pull to refresh, shows the refresh indicator and requests the notification inbox again.
 *
 * @property activity : NotificationInboxActivity
 *
 */
class NotificationInboxRefreshListener(private val activity: NotificationInboxActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Shown right away so the indicator stays visible until NotificationInboxObserver clears
        // it when the response arrives.
        activity.swipeRefreshLayout?.isRefreshing = true
        activity.viewModel.callNotificationInboxService(true)
    }
}
