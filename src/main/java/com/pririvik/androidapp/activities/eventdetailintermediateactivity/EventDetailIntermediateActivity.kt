/*
 * Shows an event's detail overview, opened either from a deep link URI or from another screen that
 * passes the event in an intent bundle. onCreate builds the events, videos and home ViewModels and
 * reads whichever input is present. It then attaches observer objects, each given this activity,
 * to the events and video LiveData streams. Finally it starts one action: the deep-link event
 * lookup, the sponsor list request, or, for two listed event ids, a hand-off to the event's web
 * page in Chrome. countDownStart and onPause share the handler and runnable fields, and the
 * adapter callbacks show "not available" dialogs or close the screen.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.EventDetailIntermediateAdapter
import com.pririvik.androidapp.activities.eventsdetail.EventsViewModel
import com.pririvik.androidapp.activities.eventsdetail.models.SponsorListModel
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.listeners.IEventsAdapter
import com.pririvik.androidapp.utils.GlobalConstants

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import app.eventdetail.dialogs.EventDatesObserver
import app.eventdetail.dialogs.EventDeepLinkObserver
import app.eventdetail.dialogs.EventDetailAdapterObserver
import app.eventdetail.dialogs.EventDetailCancelListener
import app.eventdetail.dialogs.EventDetailOkListener
import app.eventdetail.dialogs.SponsorListObserver
import app.eventdetail.dialogs.VideosObserver

class EventDetailIntermediateActivity : AppCompatActivity(), IAdapterClicked , IEventsAdapter {

    override fun itemPosition(position: Int) {
    }
    companion object {
        /**
         * Used as a zero delay, so the first countdown tick is posted to run as soon as the
         * handler's looper reaches it.
         */
        const val DEFAULT_INT = 0
    }

    lateinit var eventsViewModel : EventsViewModel
    lateinit var videosViewModel: VideosViewModel
    lateinit var homeViewModel: HomeViewModel
    var eventsData: EventsData? = null
    /**
     * Both flags are copied from intent extras and passed to EventsViewModel with the event data;
     * on the deep-link path both stay false.
     */
    var isBracketsDataAvailable = false
    var isEntriesDataAvailable = false
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    /**
     * FillAdapterSpanSizeLookup reads this to size grid cells; while it is null, every position
     * gets 3 spans there.
     */
    var adapter: EventDetailIntermediateAdapter? = null
    lateinit var gridLayoutManager: GridLayoutManager
    var videoList: ArrayList<VideosDataModel>? = null
    /**
     * Set only when the activity was started with a data URI; onCreate uses it to choose which
     * request runs.
     */
    var isDeepLink: Boolean = false
    var sponsorListModel: SponsorListModel? = null

    /**
     * Created together with countDownRunnable in countDownStart, so a non-null handler in onPause
     * means the runnable is set as well.
     */
    var handler: Handler? = null
    var countDownRunnable: Runnable? = null
    /**
     * On the deep-link path this comes from the URI's eventId query parameter, and
     * getQueryParameter gives null when that parameter is absent.
     */
    var eventId: String? = ""
    var deepLinkUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail_intermediate)

        eventsViewModel = ViewModelProviders.of(this).get(EventsViewModel::class.java)
        videosViewModel = ViewModelProviders.of(this).get(VideosViewModel::class.java)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        homeViewModel.callAzureCountryListService()

        recyclerView = findViewById(R.id.recyclerView)
        progressBar = findViewById(R.id.progressBar)

        // Resets the shared global flag on every creation, so a value left by another screen does
        // not carry over.
        GlobalConstants.isTeamsBrackets = false

        val intent = intent
        // A data URI marks a deep link; in that case the bundle extras are not read at all.
        if(intent.data != null) {
            eventId = intent.data?.getQueryParameter("eventId")
            isDeepLink = true
            deepLinkUrl = intent.data.toString()
        } else {
            if (intent.getBundleExtra("bundle")?.getSerializable("data") != null) {
                // The "data" entry must be an EventsData; any other serializable type makes this
                // cast throw.
                eventsData = intent.getBundleExtra("bundle")?.getSerializable("data") as EventsData?
                eventsData?.title
            }
            val isQualifierItem: Boolean =
                intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
            isBracketsDataAvailable = intent.getBooleanExtra("isBracketsDataAvailable", false)
            isEntriesDataAvailable = intent.getBooleanExtra("isEntriesDataAvailable", false)

            // Runs even when no bundle data was sent, and then passes a null event.
            eventsViewModel.setEventsData(eventsData, isBracketsDataAvailable, isEntriesDataAvailable)
        }
        // Observers are attached in both branches, before any of the requests below is started.
        eventsViewModel.observeEventsDeepLinkData().observe(this, EventDeepLinkObserver(this))
        eventsViewModel.observeEventsScheduleDateService().observe(this, EventDatesObserver(this))

        eventsViewModel.observeEventsListServiceForIntermediateScreen()
            .observe(this, EventDetailAdapterObserver(this))
        eventsViewModel.observeEventsSponsorListService().observe(this, SponsorListObserver(this))

        videosViewModel.observeVideoFeed().observe(this, VideosObserver(this))

        setStatusBarColor()

        if (isDeepLink) {
            when {
                // These ids skip the in-app lookup and go to the web page; any other id, including
                // null, is fetched through the deep-link service.
                eventId.equals("2511") -> {
                    openInChrome()
                }
                eventId.equals("2535") && "true".equals("true", true) -> {
                    openInChrome()
                }
                else -> {
                    eventsViewModel.callEventServiceForDeepLink(true, eventId)
                }
            }
        } else {
            // On the non-deep-link path eventsData may be null, and then a null id is passed.
            eventsViewModel.callSponsorListService(false, eventsData?.eventId)
        }

    }

    // Opens the event info page in Chrome, then closes this screen.
    fun openInChrome() {
        // eventId is non-null here, because openInChrome is only reached after eventId matched one
        // of the literal ids in onCreate.
        val uri = Uri.parse(prepareUrlLink(eventId!!))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Setting the package limits resolution to Chrome; if it is not installed, resolveActivity
        // returns null and nothing starts, yet finish still closes the screen.
        intent.setPackage("com.android.chrome")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
        finish()
    }


    override fun onPause() {
        super.onPause()

        if (handler != null) {
            // Cancels the pending tick so the countdown stops posting once the screen is paused.
            handler!!.removeCallbacks(countDownRunnable!!)
        }

    }

    // Re-runs every second until the given date has passed.
    fun countDownStart(countDownDate: String?) {
        val df: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val currentDate = Date()
        // The handler and runnable are kept in fields so that onPause can cancel them.
        handler = Handler()
        countDownRunnable = object : Runnable {
            override fun run() {
                // Re-posting first makes each tick schedule the next one a second later, and the
                // branch below cancels that post once the date has passed.
                handler?.postDelayed(this, 1000)
                try {
                    // The date must match this pattern with milliseconds; otherwise ParseException
                    // is only printed and ticks keep being posted.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    val countDownDate = countDownDate ?: return
                    val futureDate = format.parse(countDownDate)
                    val currentDate = Date()
                    if (currentDate.after(futureDate)) {
                        if (handler == null)
                            return
                        // Removes the tick posted at the start of this run, which ends the loop.
                        handler!!.removeCallbacks(countDownRunnable!!)
                    } else {
                        // Splits the remaining milliseconds into units; for example, 90,061,000 ms
                        // gives 1 day, 1 hour, 1 minute and 1 second.
                        val diff =
                            futureDate.time - currentDate.time
                        val days =
                            diff / (24 * 60 * 60 * 1000)
                        val hours =
                            (diff - days * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                        val minutes =
                            (diff - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000)
                        val seconds =
                            (diff - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
        handler?.postDelayed(
            countDownRunnable!!,
            DEFAULT_INT.toLong()
        )
    }

    /**
     * Paints both the status bar and the navigation bar colorPrimary; the system-bar-backgrounds
     * flag is needed for these colours to be drawn.
     */
    fun setStatusBarColor() {
        val window: Window = this@EventDetailIntermediateActivity.window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor = this@EventDetailIntermediateActivity.resources.getColor(
            R.color.colorPrimary
        )
        window.navigationBarColor =
            this@EventDetailIntermediateActivity.resources.getColor(R.color.colorPrimary)
    }

    /**
     * Appends the id without URL encoding, so for id 42 the result is WEB_URL followed by
     * eventInfo?eventId=42; it never returns null despite the nullable type.
     */
    fun prepareUrlLink(eventId: String): String? {
        return StringBuilder().append(
            GlobalConstants.WEB_URL
        ).append("eventInfo?eventId=").append(eventId)
            .toString()
    }

    /**
     * Opens the system share chooser with the link as plain text.
     */
    fun shareUrl(link: String) {
        ShareCompat.IntentBuilder.from(this).setType("text/plain")
            .setChooserTitle("Share via")
            .setText(link).startChooser()
    }

    /**
     * position is not used, so the same message shows for every item.
     */
    override fun displayAlertDialog(position: Int) {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setTitle("Scores & Schedule")
            .setMessage("Score & Schedule are not available").setCancelable(true)
            .setPositiveButton(getString(R.string.ok_button),
                EventDetailOkListener.INSTANCE)


        builder.create().show()
    }

    /**
     * The positive button uses EventDetailCancelListener, while displayAlertDialog uses
     * EventDetailOkListener.
     */
    override fun displayBracketAlertDialog() {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setTitle("Draws")
            .setMessage("Draws are not available.")
            .setCancelable(true)
            .setPositiveButton(getString(R.string.ok_button),
                EventDetailCancelListener.INSTANCE)

        builder.create().show()

    }

    override fun onBackButtonTapped() {
        finish()
    }

    override fun scrollToSecondPosition() {

    }
}
