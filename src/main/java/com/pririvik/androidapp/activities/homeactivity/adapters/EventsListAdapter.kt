/*
 * Binds a list of EventsData into a RecyclerView with four row kinds: featured header, normal
 * header with an optional live countdown, travel-guide pager and month/year date header. Boolean
 * flags on each item choose the row kind in getItemViewType. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder tests the same flags in the same order, so its
 * casts match the holder it receives. Taps on header rows go through openEventDetails, which
 * either opens a Custom Tab through launchCustomTab or starts EventDetailIntermediateActivity.
 * Countdown runnables share one Handler and are recorded in runnables, so the listener from
 * registerActivityState can cancel them in onDestroy.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.RunnableDTO
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.TravelGuideCustomModel
import com.pririvik.androidapp.activities.homeactivity.fragments.subfragments.TravelGuideFragment
import com.pririvik.androidapp.activities.homeactivity.listeners.OnActivityStateChanged
import com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders.EventListHeaderViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders.EventsFeaturedHeaderViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders.EventsNormalHeaderViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders.TravelGuideViewHolder
import com.pririvik.androidapp.utils.BaseViewPagerAdapterForTravelGuide
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.WTTDateUtils
import java.text.ParseException

/**
 * The context must be an AppCompatActivity, because init casts it to get the fragment manager for
 * the travel-guide pager.
 */
class EventsListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is called, and getItemCount dereferences it with !!, so setData must run
     * before the RecyclerView asks for the item count.
     */
    var eventsList: ArrayList<EventsData>? = null
    /**
     * Replaced on every travel-guide bind, so it only ever refers to the pager adapter built most
     * recently.
     */
    private var travelGuideAdapter: BaseViewPagerAdapterForTravelGuide? = null
    /**
     * View type 0, used for featured headers, is a literal in getItemViewType and
     * onCreateViewHolder rather than a field.
     */
    private val normalViewType = 1
    private val travelGuideViewType = 2
    private val dateHeaderViewType = 4
    private var layoutContext: Context? = null
    private var fragmentManager: FragmentManager? = null
    private var lastPosition: Int? = null
    /**
     * One Handler carries every countdown runnable, which lets onDestroy cancel them all through
     * it.
     */
    private var handler: Handler? = null
    /**
     * Each entry pairs a bound position with the countdown runnable posted for it.
     */
    private var runnables: ArrayList<RunnableDTO>? = null

    init {
        layoutContext = context
        // Throws ClassCastException if the adapter is built from a context that is not an
        // AppCompatActivity.
        fragmentManager = (context as AppCompatActivity).supportFragmentManager
        // The no-argument Handler binds to the Looper of the constructing thread, so countdown
        // ticks run on that thread and may touch the row views.
        handler = Handler()
        runnables = ArrayList()
    }

    /**
     * Looks up the country's index by code and returns its completeFlagURL as a string, or an
     * empty string when the lookup gives -1.
     */
    fun getFlagUrl(countryCode: String?): String {
        var countryFlagUrl = ""

        val countryIndex = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        if (countryIndex != -1) {
            countryFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL.toString()
        }
        return countryFlagUrl
    }

    /**
     * Routing decisions read the item at position in eventsList, while the intent carries the
     * eventData argument. Every caller in this adapter passes eventsList[position] as eventData,
     * so both refer to the same item.
     */
    fun openEventDetails(eventData: EventsData?, position: Int) {
        val appsFlyerEvents = HashMap<String, Any?>()
        appsFlyerEvents["label"] = eventsList?.get(position)?.eventName
        appsFlyerEvents["event_date"] = eventsList?.get(position)?.eventDate
        appsFlyerEvents["event_id"] = eventsList?.get(position)?.eventId
        // Certain event ids are checked before the generic redirectToWebsite test, so they take
        // fixed URLs or a fixed screen regardless of the item's own website settings.
        if (eventsList?.get(position)?.eventId == "2511") {
            launchCustomTab("https://tournament-site.example/eventInfo?selectedTab=Results&innerselectedTab=Scheduled&eventId=2511")
        } else if (eventsList?.get(position)?.eventId == "2535" && eventsList?.get(position)?.redirectToWebsite == true) {
            launchCustomTab("https://tournament-site.example/eventInfo?eventId=2535")
        } else if (eventsList?.get(position)?.eventId == "2751") {
            val intent = Intent(context, EventDetailIntermediateActivity::class.java)
            val b = Bundle()
            b.putSerializable("data", eventData)
            intent.putExtra("bundle", b)
            intent.putExtra("isBracketsDataAvailable", eventData?.brackets)
            intent.putExtra("isEntriesDataAvailable", eventData?.entriesOver)
            context?.startActivity(intent)
        } else if (eventsList?.get(position)?.redirectToWebsite == true) {
            launchCustomTab(eventsList?.get(position)?.eventWebsiteUrl)
        } else {
            val intent = Intent(context, EventDetailIntermediateActivity::class.java)
            val b = Bundle()
            b.putSerializable("data", eventData)
            intent.putExtra("bundle", b)
            intent.putExtra("isBracketsDataAvailable", eventData?.brackets)
            intent.putExtra("isEntriesDataAvailable", eventData?.entriesOver)
            context?.startActivity(intent)
        }
    }

    /**
     * Counts every row kind, including date headers and travel-guide rows, not just events.
     */
    override fun getItemCount(): Int {
        return eventsList!!.size
    }

    /**
     * The flags are tested in priority order, so an item with several flags set takes the first
     * one: featured, then normal, then travel guide, then date header. An item with no flag set
     * falls back to the normal type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (eventsList?.get(position)?.isFeaturedHeader == true) {
            0
        } else if (eventsList?.get(position)?.isNormalHeader == true) {
            normalViewType
        } else if (eventsList?.get(position)?.isTravelGuideType == true) {
            travelGuideViewType
        } else if (eventsList?.get(position)?.isDateHeaderItem == true) {
            dateHeaderViewType
        } else {
            normalViewType
        }
    }

    /**
     * Builds a Custom Tab with a share item, the app's toolbar colour, the page title and slide
     * animations, then opens the URL. Any exception while building or launching is caught and
     * printed, so a failed launch leaves the user on the list with no message.
     */
    fun launchCustomTab(url: String?) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                    .addDefaultShareMenuItem()
                    .setToolbarColor(context?.resources?.getColor(R.color.light_black)!!)
                    .setShowTitle(true)
                    .setStartAnimations(context, R.anim.slide_in_left, R.anim.no_change_animation)
                    .setExitAnimations(context, R.anim.no_change_animation, R.anim.slide_in_right)
                    .build()

            // Lets the launch start a new task in case the context it is started from is not an
            // activity.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Branch order matches getItemViewType, so each cast matches the holder type
     * onCreateViewHolder built. Items with no flags get a normal holder but fall into the empty
     * else branch, so their views are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            eventsList?.get(position)?.isFeaturedHeader == true -> {
                with(holder as EventsFeaturedHeaderViewHolder) {
                    this.eventSchedule.text = eventsList?.get(position)?.eventDate
                    this.titleChampionship.text = eventsList?.get(position)?.eventName
                    this.titleVenue.text = eventsList?.get(position)?.venueName
                    // The city is followed by ", " only when it is non-null, then the country name
                    // is appended; for example city A and country B give "A, B".
                    val builder = StringBuilder().apply {
                        eventsList?.get(position)?.city?.apply {
                            append(this).append(", ")
                        }
                        append(eventsList?.get(position)?.country)
                    }
                    this.titleCities.text = builder.toString()
                    // Uses the flag URL from getFlagUrl; when the code is unknown, that URL is an
                    // empty string.
                    Glide.with(context).load(getFlagUrl(eventsList?.get(position)?.countryCode)).into(this.countryFlag)

                    // The ticket button and the whole row both open the same event details.
                    tvTicketBtn?.setOnClickListener { openEventDetails(eventsList?.get(position), position) }
                    this.itemView.setOnClickListener { openEventDetails(eventsList?.get(position), position) }
                }
            }
            // Unlike the featured row, the location line here joins the city with the country code
            // and skips empty parts. For example, city A and code B give "A, B"; an empty city
            // with code B gives "B"; and both empty give "".
            eventsList?.get(position)?.isNormalHeader == true -> {
                with(holder as EventsNormalHeaderViewHolder) {
                    val builder = StringBuilder()

                    this.eventSchedule.text = eventsList?.get(position)?.eventDate
                    val titleVenueText = eventsList?.get(position)?.venueName
                    this.titleVenue.text = titleVenueText
                    val city = eventsList?.get(position)?.city
                    val country = eventsList?.get(position)?.countryCode
                    if (!city.isNullOrEmpty()) {
                        builder.append(city)
                    }
                    if (!country.isNullOrEmpty()) {
                        if (builder.isEmpty()) {
                            builder.append(country)
                        } else {
                            builder.append(", $country")
                        }
                    }
                    this.titleCities.text = builder.toString()
                    // A missing venue keeps the view visible; only an empty one hides it
                    if (titleVenueText?.isEmpty() == true) {
                        this.titleVenue.visibility = View.GONE
                    } else {
                        this.titleVenue.visibility = View.VISIBLE
                    }
                    // A null or empty event name hides the title, while a non-empty one shows it
                    // and sets its text.
                    if (eventsList?.get(position)?.eventName.isNullOrEmpty()) {
                        this.titleChampionship?.visibility = View.GONE
                    } else {
                        this.titleChampionship?.visibility = View.VISIBLE
                        this@with.titleChampionship.text = eventsList?.get(position)?.eventName
                    }

                    // Only items flagged with isClockVisible get a countdown; the else branch
                    // hides the clock, so a recycled holder does not keep showing the previous
                    // item's clock.
                    if (eventsList?.get(position)?.isClockVisible == true) {
                        this.layoutClock.visibility = View.VISIBLE
                        // A recycled holder may still have a countdown from an earlier binding.
                        // Cancelling it and dropping its entry here stops two runnables from
                        // writing different times into the same views.
                        if (runnable != null) {
                            handler?.removeCallbacks(runnable!!)
                            runnables?.removeAll { it.runnable == this@with.runnable }
                        }

                        // Countdown to the event start, re-posted every second until the start time passes
                        val countDownStartRunnable = object : Runnable {
                            override fun run() {
                                // Re-posting before the checks keeps the tick alive through the
                                // early return for a missing start date. Once the start time
                                // passes, the removeCallbacks below cancels this pending re-post.
                                handler?.postDelayed(this, 1000)
                                try {
                                    // getOrNull is used because the list may have been replaced
                                    // with a shorter one after this runnable captured its
                                    // position.
                                    if (eventsList?.getOrNull(position)?.eventStartDate == null) {
                                        return
                                    }

                                    // The current time and the start date are both converted to
                                    // the event's UTC offset, so their difference does not depend
                                    // on the device time zone.
                                    val currentTime = WTTDateUtils.getCurTimeInEventOffset(eventsList?.get(position)?.utcTimeZone)
                                    val countDownTime = WTTDateUtils.getEventOffsetDate(eventsList?.get(position)!!.eventStartDate, eventsList?.get(position)?.utcTimeZone)

                                    val diff: Long
                                    // When the start has passed, the clock is hidden and the
                                    // runnable posted at the top of run is removed, which ends the
                                    // countdown for this holder.
                                    if (currentTime.after(countDownTime)) {
                                        // It removes the holder's current runnable, which is this
                                        // one unless the holder was rebound in the meantime.
                                        if (handler != null) handler!!.removeCallbacks(this@with.runnable!!)
                                        this@with.layoutClock.visibility = View.GONE
                                        return
                                    } else {
                                        diff = countDownTime.time - currentTime.time
                                    }

                                    // The milliseconds are split into days, hours, minutes and
                                    // seconds by subtracting each larger unit first. For example,
                                    // 90,061,000 ms gives 1 day, which leaves 3,661,000 ms. That
                                    // yields 1 hour, which leaves 61,000 ms, giving 1 minute and 1
                                    // second.
                                    val days: Long = diff / (24 * 60 * 60 * 1000)
                                    var hours: Long = diff - days * (24 * 60 * 60 * 1000)
                                    hours /= (60 * 60 * 1000)
                                    var minutes: Long = diff - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)
                                    minutes /= (60 * 1000)
                                    var seconds: Long = diff - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)
                                    seconds /= 1000

                                    // %2d pads single digits with a leading space that trim then
                                    // removes, so 5 shows as "5" and 12 as "12".
                                    this@with.tvDays!!.text = String.format("%2d", days).trim()
                                    this@with.tvHours!!.text = String.format("%2d", hours).trim()
                                    this@with.tvMinutes!!.text = String.format("%2d", minutes).trim()
                                    this@with.tvSeconds!!.text = String.format("%2d", seconds).trim()
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }
                        }


                        runnable = countDownStartRunnable
                        // A zero delay makes the first tick run on the next pass of the handler's
                        // queue, so the clock fills in right away instead of after one second.
                        handler?.postDelayed(runnable!!, 0)

                        val runnableDTO = RunnableDTO()
                        runnableDTO.position = position
                        runnableDTO.runnable = runnable

                        // Recorded so onDestroy can cancel it. A holder's previous entry is
                        // removed when it is rebound, so each holder keeps at most one.
                        runnables?.add(runnableDTO)
                    } else {
                        this.layoutClock.visibility = View.GONE
                    }

                    Glide.with(context).load(getFlagUrl(eventsList?.get(position)?.countryCode)).into(this.countryFlag)
                    this.itemView.setOnClickListener { openEventDetails(eventsList?.get(position), position) }
                    this.tvTicketBtn.setOnClickListener { openEventDetails(eventsList?.get(position), position) }
                }
            }
            eventsList?.get(position)?.isTravelGuideType == true -> {
                with(holder as TravelGuideViewHolder) {
                    // A fresh pager adapter is built on every bind. It holds one
                    // TravelGuideFragment per entry in travelGuideList, tagged by its index as a
                    // string.
                    travelGuideAdapter = BaseViewPagerAdapterForTravelGuide(fragmentManager)

                    // When travelGuideList is null, nothing is built and the pager keeps any
                    // adapter it already had.
                    eventsList?.get(position)?.travelGuideList?.let {
                        for (element in 0 until it.size) {
                            val fragment: Fragment = TravelGuideFragment()
                            val bundle = Bundle()
                            val data: TravelGuideCustomModel? = eventsList?.get(position)?.travelGuideList?.get(element)
                            bundle.putSerializable("dataList", data)
                            // Each fragment receives its own guide entry under the "dataList"
                            // argument key.
                            fragment?.arguments = bundle
                            travelGuideAdapter?.addFragment(fragment, element.toString())
                        }
                        this.viewPager.adapter = travelGuideAdapter
                        this.viewPager.pageMargin = 20
                    }
                }
            }
            // Date header rows show only the eventStartMonthYear text.
            eventsList?.get(position)?.isDateHeaderItem == true -> {
                with(holder as EventListHeaderViewHolder) {
                    this.tvHeaderText.text = eventsList?.get(position)?.eventStartMonthYear
                }
            }
            else -> {
            }
        }
    }

    /**
     * View type 0 gives the featured layout, and the three named types give their own layouts and
     * holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = if (viewType != 0) {
            LayoutInflater.from(layoutContext)
        } else {
            LayoutInflater.from(layoutContext)
        }
        if (viewType == 0) {
            val v1: View = inflater.inflate(R.layout.adapter_events_featured, parent, false)
            return EventsFeaturedHeaderViewHolder(v1)
        } else if (viewType == normalViewType) {
            val v1: View = inflater.inflate(R.layout.adapter_events_normal, parent, false)
            return EventsNormalHeaderViewHolder(v1)
        } else if (viewType == travelGuideViewType) {
            val v1: View = inflater.inflate(R.layout.viewpager_events_travel_guide, parent, false)
            return TravelGuideViewHolder(v1)
        } else if (viewType == dateHeaderViewType) {
            val v1: View = inflater.inflate(R.layout.adapter_event_list_header, parent, false)
            return EventListHeaderViewHolder(v1)
        }
        // getItemViewType returns only 0, 1, 2 or 4, so this blank layout in a normal holder is
        // reached only for any other type value.
        val v: View = inflater.inflate(R.layout.latest_blank, parent, false)
        return EventsNormalHeaderViewHolder(v)
    }

    /**
     * Stores the list reference as given; callers must call the adapter's notify methods
     * themselves for the RecyclerView to redraw.
     */
    fun setData(dataList: ArrayList<EventsData>?) {
        this.eventsList = dataList
        this.lastPosition = lastPosition
    }

    /**
     * Each call returns a new listener. Only its onDestroy has an effect, and it uses the shared
     * handler and runnables list.
     */
    fun registerActivityState(): OnActivityStateChanged {
        return object : OnActivityStateChanged {
            override fun onResumed() {
            }

            override fun onPaused() {
            }

            /**
             * Cancels every countdown recorded by onBindViewHolder, so no tick runs against views
             * of a destroyed screen.
             */
            override fun onDestroy() {
                for (i in runnables!!.indices) {
                    handler?.removeCallbacks(runnables?.get(i)?.runnable!!)
                }
            }
        }
    }


}
