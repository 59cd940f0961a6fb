/*
 * Feeds a RecyclerView for an event detail screen from a list of EventIntermediateModel items,
 * where boolean flags on each item pick one of nine view types: a featured header with a live
 * countdown, section headers, tappable rows, sponsor images, a sponsor slide pager, a nested
 * videos list, or a blank row. setData must supply the list before the RecyclerView asks for its
 * size. getItemViewType, onCreateViewHolder and onBindViewHolder test the flags in the same
 * priority, so the holder cast during binding matches the holder that was created. Countdowns tick
 * once a second on one Handler, with one runnable tracked per position so a rebind replaces its
 * loop instead of stacking another. openDraws, openTeamsDraws and launchCustomTab are public entry
 * points that start other screens; nothing in this class calls them.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.eventdetail.click.EventDetailBackClickListener
import app.eventdetail.click.EventDetailClickListener
import app.eventdetail.click.EventShareClickListener
import app.eventdetail.click.SponsorUrlClickListener
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.draws.DrawsActivity
import com.pririvik.androidapp.activities.draws.TeamsDrawsActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.dto.EventIntermediateModel
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment.FragmentSlider
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.viewholders.EventDetailHeaderViewHolder
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.viewholders.EventDetailNormalViewHolder
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.viewholders.EventIntermediateFeaturedViewHolder
import com.pririvik.androidapp.activities.eventsdetail.models.SponsorListModel
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder
import com.pririvik.androidapp.activities.homeactivity.adapters.VideosRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.RunnableDTO
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.listeners.IEventsAdapter
import com.pririvik.androidapp.activities.playerprofile.viewholders.SponsorViewHolder
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.WTTDateUtils
import java.text.ParseException
import java.text.SimpleDateFormat

class EventDetailIntermediateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val context: Context
    val activity: Activity
    val iEventsAdapter: IEventsAdapter
    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder, so each one
     * must stay distinct from the others.
     */
    val FEATURED_HEADER_ITEM = 0
    val HEADER_ITEM = 1
    val NORMAL_ITEM = 2
    val BLANK_ITEM = 3
    val SPONSOR_3_COLUMN_WIDTH = 4
    val SPONSOR_2_COLUMN_WIDTH = 5
    val SPONSOR_1_COLUMN_WIDTH = 6
    val SPONSOR_VIEW_PAGER = 7
    val VIDEOS_LIST = 8
    /**
     * Row list read by every adapter method, indexed by adapter position; it stays null until
     * setData is called.
     */
    internal var data: ArrayList<EventIntermediateModel>? = null
    val iAdapterClicked: IAdapterClicked
    /**
     * Always holds the same object as activity, since the constructor assigns both from one
     * parameter.
     */
    var currentActivity: Activity
    /**
     * Always holds the same object as context; it is used to build the nested videos adapter and
     * its layout manager.
     */
    private var appContext: Context
    private var handler: Handler
    /**
     * Holds only the runnable from the latest countDownStart call; earlier ones are still
     * reachable through runnables.
     */
    private var countDownRunnable: Runnable? = null

    var eventID: String?
    internal var colorCode: String? = null
    var eventTitle: String? = null
    var sponsorListModel: SponsorListModel? = null
    var careerFragment: FragmentSlider? = null
    var yearTODateFragment: FragmentSlider? = null
    /**
     * One RunnableDTO per position whose countdown is running, so a later countDownStart for that
     * position can remove the old loop from handler.
     */
    private var runnables = ArrayList<RunnableDTO>()
    /**
     * Replaced by a new BaseViewPagerAdapter on every bind of a sponsor pager row, so it holds
     * only the most recent one.
     */
    private var pagerAdapter: BaseViewPagerAdapter? = null
    private var fragmentManager: FragmentManager

    constructor(
        context: Context,
        activity: Activity,
        iAdapterClicked: IAdapterClicked,
        iEventsAdapter: IEventsAdapter,
        eventID: String?,
        sponsorListModel: SponsorListModel?,
        eventTitle: String?
    ) {
        this.context = context
        this.activity = activity
        this.iAdapterClicked = iAdapterClicked
        this.iEventsAdapter = iEventsAdapter
        this.eventID = eventID
        this.sponsorListModel = sponsorListModel
        this.eventTitle = eventTitle
        appContext = context
        currentActivity = activity
        // Handler() binds to the Looper of the thread that builds the adapter, and every countdown
        // tick is posted and removed through this one instance.
        handler = Handler()
        // The context passed in must be an AppCompatActivity, or this cast throws
        // ClassCastException; its fragment manager hosts the sponsor slide fragments.
        fragmentManager = (context as AppCompatActivity).supportFragmentManager
    }

    /**
     * Holder for SPONSOR_VIEW_PAGER rows; onBindViewHolder fills the pager and links the tabs to
     * it.
     */
    class SponsorViewPagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewpager: ViewPager = view.findViewById(R.id.viewpager)
        val tabLayout: TabLayout = view.findViewById(R.id.tabLayout)
    }

    fun setColorCode(colorCode: String?) {
        this.colorCode = colorCode
    }

    /**
     * Stores the reference without notifying the RecyclerView, so a caller that swaps data on an
     * attached adapter must call a notify method itself.
     */
    fun setData(dataList: ArrayList<EventIntermediateModel>?) {
        data = dataList
    }

    /**
     * Used by all three sponsor width types, which share one layout; the click listener receives
     * this adapter and the row position.
     */
    private fun bindSponsor(holder: SponsorViewHolder, position: Int) {
        holder.tvSponsorLabel.text = data?.get(position)?.sponsorHeadingText
        Glide.with(context)
            .load(data?.get(position)?.sponsorImage)
            .into(holder.ivSponsorImage)
        holder.ivSponsorImage.setOnClickListener(SponsorUrlClickListener(this, position))
    }

    /**
     * Starts DrawsActivity with the color code, event id, document code and qualifier flag as
     * extras; openTeamsDraws sends the same four extras to TeamsDrawsActivity.
     */
    fun openDraws(
        eventId: String?, isQualifier: Boolean?,
        documentCode: String?, colorCode: String?
    ) {
        val intent = Intent(context, DrawsActivity::class.java)
        intent.putExtra("colorCode", colorCode)
        intent.putExtra("eventId", eventId)
        intent.putExtra("documentCode", documentCode)
        intent.putExtra(GlobalConstants.IS_QUALIFIER_ITEM, isQualifier)
        context.startActivity(intent)
    }

    fun openTeamsDraws(
        eventId: String?, isQualifier: Boolean?,
        documentCode: String?, colorCode: String?
    ) {
        val intent = Intent(context, TeamsDrawsActivity::class.java)
        intent.putExtra("colorCode", colorCode)
        intent.putExtra("eventId", eventId)
        intent.putExtra("documentCode", documentCode)
        intent.putExtra(GlobalConstants.IS_QUALIFIER_ITEM, isQualifier)
        context.startActivity(intent)
    }

    /**
     * Shows the time left until eventStartDate in four TextViews and hides clockLayout once that
     * time has passed; position is the key used to replace an earlier countdown bound to the same
     * row.
     */
    fun countDownStart(
        position: Int, eventStartDate: String?, utcTimeZone: String?,
        tvDays: TextView?, tvHours: TextView?, tvMinutes: TextView?,
        tvSeconds: TextView?, clockLayout: View
    ) {
        // Stop the countdown already running for this position, if any
        run {
            // Setting i to length stops the loop after the first match, so at most one entry is
            // removed, matching the single entry each call adds below.
            var i = 0
            val length = runnables.size
            while (i < length) {
                if (runnables[i].position!! == position) {
                    handler.removeCallbacks(runnables[i].runnable!!)
                    runnables.removeAt(i)
                    i = length
                }
                i++
            }
        }
        countDownRunnable = object : Runnable {
            public override fun run() {
                // Once the activity is finishing or destroyed, no further tick is posted.
                if (activity.isFinishing || activity.isDestroyed) return
                // The next tick is posted before any work, so the null-date return below still
                // leaves it running once a second. It is removed once the start time passes or by
                // a later countDownStart for the same position.
                handler.postDelayed(this, 1000)
                val dtStart = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                try {
                    if (eventStartDate == null) return
                    val currentDate = WTTDateUtils.getCurTimeInEventOffset(utcTimeZone)
                    val eventDate = WTTDateUtils.getEventOffsetDate(eventStartDate, utcTimeZone)
                    if (currentDate.after(eventDate)) {
                        handler.removeCallbacks(this)
                        clockLayout.visibility = View.GONE
                        return
                    }
                    // Example: a diff of 90,061,000 ms gives 90,061 s, then 1,501 min and 25 h, so
                    // days 1, hours 1, minutes 1, seconds 1.
                    val diff = eventDate.time - currentDate.time
                    var seconds = diff / 1000
                    var minutes = seconds / 60
                    var hours = minutes / 60
                    val days = hours / 24
                    hours = hours % 24
                    minutes = minutes % 60
                    seconds = seconds % 60
                    // %2d pads single digits with a leading space and trim removes it, so 5 shows
                    // as "5" and 12 as "12".
                    tvDays!!.text = String.format("%2d", days).trim { it <= ' ' }
                    tvHours!!.text = String.format("%2d", hours).trim { it <= ' ' }
                    tvMinutes!!.text = String.format("%2d", minutes).trim { it <= ' ' }
                    tvSeconds!!.text = String.format("%2d", seconds).trim { it <= ' ' }
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
            }
        }
        val dto = RunnableDTO()
        dto.position = position
        dto.runnable = countDownRunnable
        runnables.add(dto)
        // A delay of 0 runs the first tick on the handler's next loop pass rather than inside this
        // call.
        handler.postDelayed(countDownRunnable!!, 0)
    }

    /**
     * Throws NullPointerException if setData has not supplied a non-null list before the
     * RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        return data!!.size
    }

    /**
     * The first true flag wins, so an item marked both header and normal is shown as HEADER_ITEM;
     * an item with no flag set becomes BLANK_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data?.get(position)?.isFeaturedHeaderItem == true) {
            FEATURED_HEADER_ITEM
        } else if (data?.get(position)?.isHeaderItem == true) {
            HEADER_ITEM
        } else if (data?.get(position)?.isNormalItem == true) {
            NORMAL_ITEM
        } else if (data?.get(position)?.isShouldSponsorTake1ColumnWidth == true) {
            SPONSOR_1_COLUMN_WIDTH
        } else if (data?.get(position)?.isShouldSponsorTake2ColumnWidth == true) {
            SPONSOR_2_COLUMN_WIDTH
        } else if (data?.get(position)?.isShouldSponsorTake3ColumnWidth == true) {
            SPONSOR_3_COLUMN_WIDTH
        } else if (data?.get(position)?.isSponsorType == true) {
            SPONSOR_VIEW_PAGER
        } else if (data?.get(position)?.isTypeVideos == true) {
            VIDEOS_LIST
        } else {
            BLANK_ITEM
        }
    }

    /**
     * Opens url in a Custom Tab with a share item, a title, the app's toolbar color and slide
     * animations.
     */
    fun launchCustomTab(url: String?) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(context.resources.getColor(R.color.light_black))
                .setShowTitle(true)
                .setStartAnimations(
                    context, R.anim.slide_in_left,
                    R.anim.no_change_animation
                )
                .setExitAnimations(
                    context, R.anim.no_change_animation,
                    R.anim.slide_in_right
                ).build()
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.intent.data = Uri.parse(url)
            context.startActivity(customTabsIntent.intent)
        } catch (e: Exception) {
            // Any failure, such as no app able to handle the intent, is printed and swallowed, so
            // the caller gets no signal.
            e.printStackTrace()
        }
    }

    /**
     * Branches in the same flag order as getItemViewType, so each cast below matches the holder
     * type onCreateViewHolder made for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (data?.get(position)?.isFeaturedHeaderItem == true) {
            val viewHolder = holder as EventIntermediateFeaturedViewHolder
            val model = data?.get(position)?.eventDataFromListView
            viewHolder.tvTitle.text = model?.eventName
            viewHolder.tvDate.text = model?.eventDate
            viewHolder.tvCity.text = model?.city + ", " + model?.country
            viewHolder.tvVenue?.text = model?.venueName
            val countryCode = model?.countryCode
            // An index of -1 means the code was not found in CountriesModel, and no flag URL is
            // looked up.
            val countryIndex = CountriesModel.getCountryIndexFromCountryCode(countryCode)
            var url = ""
            if (countryIndex != -1) {
                // !! throws if the matched country has no completeFlagURL.
                url = CountriesModel.countryDataList?.get(countryIndex)?.completeFlagURL!!
            }
            Glide.with(context).load(url).into(viewHolder.ivCountryFlag)
            viewHolder.tvBackButton.setOnClickListener(EventDetailBackClickListener(this))
            viewHolder.shareBtn.setOnClickListener(EventShareClickListener(this))
            var colorRef = ""
            // Falls back to "#ff7f00" when the event type's colorCode is null or empty.
            if (data?.get(position)?.eventDataFromListView?.eventType?.colorCode.isNullOrEmpty()) {
                colorRef = "#ff7f00"
            } else {
                colorRef = data?.get(position)?.eventDataFromListView?.eventType?.colorCode.toString()
            }

            // Color.parseColor throws IllegalArgumentException for a non-empty colorCode that is
            // not a format it accepts, such as "#RRGGBB".
            val color = Color.parseColor(colorRef)
            // Index 0 of compoundDrawables is the left drawable; getOrNull and the null checks
            // leave the button untouched when it has none.
            viewHolder.tvBackButton?.compoundDrawables?.getOrNull(0)?.setTint(color)
            viewHolder.shareIcon?.setColorFilter(color)
            val shouldDisplayClock = data?.get(position)?.isClockVisible == true
            if (shouldDisplayClock) {
                viewHolder.clockLayout.visibility = View.VISIBLE
                val eventStartDate = model?.eventStartDate
                val UTCTimeZone = model?.UTCTimeZone
                // Passing position lets a rebind of this row cancel the countdown started by the
                // previous bind before it starts a new one.
                countDownStart(
                    position, eventStartDate, UTCTimeZone,
                    viewHolder.tvDays,
                    viewHolder.tvHours,
                    viewHolder.tvMinutes,
                    viewHolder.tvSeconds,
                    viewHolder.clockLayout
                )
            } else {
                viewHolder.clockLayout.visibility = View.GONE
            }
        } else if (data?.get(position)?.isHeaderItem == true) {
            val viewHolder = holder as EventDetailHeaderViewHolder
            viewHolder.tvIntermediateHeader?.text = data?.get(position)?.label
        } else if (data?.get(position)?.isNormalItem == true) {
            val viewHolder = holder as EventDetailNormalViewHolder
            var colorRef: String = ""
            // Same color fallback as the featured header: "#ff7f00" when the event type has no
            // colorCode.
            if (data?.get(position)?.eventDataFromListView?.eventType?.colorCode.isNullOrEmpty()) {
                colorRef = "#ff7f00"
            } else {
                colorRef = data?.get(position)?.eventDataFromListView?.eventType?.colorCode.toString()
            }
            val color = Color.parseColor(colorRef)
            viewHolder.ivChevron?.backgroundTintList = ColorStateList.valueOf(color)
            // The divider is hidden on every normal row.
            viewHolder.divider?.visibility = View.GONE
            viewHolder.tvLabel?.text = data?.get(position)?.label
            // The row's clickAction picks the screen it opens.
            viewHolder.tvLabel.setOnClickListener(EventDetailClickListener(this, position))
        } else if (data?.get(position)?.isShouldSponsorTake1ColumnWidth == true ||
            data?.get(position)?.isShouldSponsorTake2ColumnWidth == true ||
            data?.get(position)?.isShouldSponsorTake3ColumnWidth == true
        ) {
            val viewHolder = holder as SponsorViewHolder
            bindSponsor(viewHolder, position)
        } else if (data?.get(position)?.isSponsorType == true) {
            val viewHolder = holder as SponsorViewPagerViewHolder
            viewHolder.tabLayout.setupWithViewPager(viewHolder.viewpager)
            // A new adapter and new fragments are built on each bind of this row, one
            // FragmentSlider per sponsor model.
            pagerAdapter = BaseViewPagerAdapter(fragmentManager)
            // !! throws if a sponsor pager item has no sponsorModelArrayList.
            for (i in 0 until data?.get(position)?.sponsorModelArrayList!!.size) {
                careerFragment = FragmentSlider()
                val model = data?.get(position)?.sponsorModelArrayList?.get(i)
                val bundle1 = Bundle()
                bundle1.putString("title", model?.sponsorName)
                bundle1.putString("imageUrl", model?.imageURL)
                // isSponsorURLAvailable is always true here; webUrl carries the model's webpageURL
                // as it is, even when null.
                bundle1.putBoolean("isSponsorURLAvailable", true)
                bundle1.putString("webUrl", model?.webpageURL)
                bundle1.putString("eventId", data?.get(position)?.eventDataFromListView?.eventId)
                bundle1.putString("eventName", data?.get(position)?.eventDataFromListView?.eventName)
                careerFragment?.setArguments(bundle1)
                pagerAdapter?.addFragment(
                    careerFragment, ""
                )
            }
            viewHolder.viewpager.adapter = pagerAdapter
            val viewPagerParams: ViewGroup.LayoutParams = viewHolder.viewpager.layoutParams
            // GlobalUtils.dpToPx converts the 140 dp pager height to pixels before it is set.
            viewPagerParams.height = GlobalUtils.dpToPx(140)
            viewHolder.viewpager.layoutParams = viewPagerParams
            // Linking again after the adapter is set lets the TabLayout build one tab for each
            // page.
            viewHolder.tabLayout.setupWithViewPager(viewHolder.viewpager)
        } else if (data?.get(position)?.isTypeVideos == true) {
            val viewHolder: VideosViewHolder = holder as VideosViewHolder
            val videosDataModelArrayList = data?.get(position)?.videosDataModelArrayList
            // The nested list is only set up when there is at least one video.
            if (videosDataModelArrayList != null && videosDataModelArrayList.size > 0) {
                // A new nested adapter and layout manager are attached on each bind; colorCode
                // comes from setColorCode, not from the item.
                val videosRecyclerAdapter = VideosRecyclerAdapter(
                    appContext, "Events", eventID,
                    ""
                )
                videosRecyclerAdapter.setColorCode(colorCode)
                videosRecyclerAdapter.setFragmentName("VIDEO_FRAGMENT")
                videosRecyclerAdapter.setData(videosDataModelArrayList)
                val layoutManager = LinearLayoutManager(appContext)
                viewHolder.allVideos.layoutManager = layoutManager
                viewHolder.allVideos.adapter = videosRecyclerAdapter
            }
        }
    }

    /**
     * Inflates the layout for each view type constant; every type outside the ones listed falls
     * through to BlankViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == FEATURED_HEADER_ITEM) {
            val v1 = inflater.inflate(
                R.layout.adapter_events_intermediate_featured, parent, false
            )
            viewHolder = EventIntermediateFeaturedViewHolder(v1)
        } else if (viewType == HEADER_ITEM) {
            val v = inflater.inflate(R.layout.adapter_event_intermediate_header, parent, false)
            viewHolder = EventDetailHeaderViewHolder(v)
        } else if (viewType == NORMAL_ITEM) {
            val v1 = inflater.inflate(R.layout.adapter_event_intermediate_normal, parent, false)
            viewHolder = EventDetailNormalViewHolder(v1)
        } else if (viewType == SPONSOR_1_COLUMN_WIDTH) {
            // All three sponsor widths inflate adapter_events_sponsor into a SponsorViewHolder.
            val v1 = inflater.inflate(R.layout.adapter_events_sponsor, parent, false)
            viewHolder = SponsorViewHolder(v1)
        } else if (SPONSOR_2_COLUMN_WIDTH == viewType) {
            val v1 = inflater.inflate(R.layout.adapter_events_sponsor, parent, false)
            viewHolder = SponsorViewHolder(v1)
        } else if (SPONSOR_3_COLUMN_WIDTH == viewType) {
            val v1 = inflater.inflate(R.layout.adapter_events_sponsor, parent, false)
            viewHolder = SponsorViewHolder(v1)
        } else if (SPONSOR_VIEW_PAGER == viewType) {
            val v1 = inflater.inflate(R.layout.adapter_view_pager, parent, false)
            viewHolder = SponsorViewPagerViewHolder(v1)
        } else if (VIDEOS_LIST == viewType) {
            val v1 = inflater.inflate(R.layout.videos_section_layout, parent, false)
            viewHolder = VideosViewHolder(v1)
        } else {
            val v1 = inflater.inflate(R.layout.adapter_normal_player, parent, false)
            viewHolder = BlankViewHolder(v1)
        }
        return viewHolder
    }

    /**
     * Holder for VIDEOS_LIST rows; allVideos is the nested RecyclerView filled in
     * onBindViewHolder.
     */
    class VideosViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val allVideos: RecyclerView = view.findViewById(R.id.allVideoList)
    }
}
