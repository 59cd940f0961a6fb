/*
 * Shows the notification inbox in a swipe-to-refresh list. On creation it inflates the layout,
 * gets the view model, and binds the progress bar, list and swipe container. It hands the swipe
 * gesture to a refresh listener built around this activity. It then observes the model's inbox
 * live data and asks for a first load, which may come from cache.
 */
package com.pririvik.androidapp.activities.notificationinbox

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalverix.mavs.notificationinbox.adapters.NotificationInboxAdapter
import com.pririvik.androidapp.R
import ui.notificationinbox.listeners.NotificationInboxObserver
import ui.notificationinbox.listeners.NotificationInboxRefreshListener

class NotificationInboxActivity : AppCompatActivity() {

    var recyclerView: RecyclerView? = null

    lateinit var viewModel: NotificationInboxViewModel
    var adapter: NotificationInboxAdapter? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_inbox)
        // The provider returns the same view model across configuration changes, so its live data
        // and cache manager outlive a rotation of this activity.
        viewModel = ViewModelProviders.of(this).get(NotificationInboxViewModel::class.java)
        progressBar = findViewById(R.id.progressBar)
        recyclerView = findViewById(R.id.rvNotificationInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the filter
        // colour.
        progressBar?.progressDrawable?.setColorFilter(
                -0x100, PorterDuff.Mode.SRC_IN)
        swipeRefreshLayout?.setOnRefreshListener(NotificationInboxRefreshListener(this))

        // Any posted model, whether cached or fetched, fills the list, hides the progress bar and
        // stops the swipe indicator.
        viewModel.observeInboxService().observe(this, NotificationInboxObserver(this))
        // Passing false lets a still-valid cached inbox answer before any network call.
        viewModel.callNotificationInboxService(false)

        setStatusBarColor()
    }

    fun setStatusBarColor() {
        val window = window
        // Without this flag the window ignores the status and navigation bar colours set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    companion object {
        const val NONE = 0
    }
}
