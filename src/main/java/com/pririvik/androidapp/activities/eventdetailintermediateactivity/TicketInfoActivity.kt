/*
 * Shows ticket information for an event: a tabbed pager of three fragments above three policy
 * texts built as styled, numbered lists, plus buttons and images that each get a click listener.
 * onCreate does the setup. It reads an optional colour from the launching intent's "bundle" extra
 * to tint the back button, attaches the listeners and fills the pager. It then sets the pager's
 * height for its first page. Every later page change calls resizeViewPager, which turns a per-page
 * height in dp into pixels with dpToPx. The two load methods pass fixed web addresses to
 * launchCustomTab, which opens them in a Custom Tab and shows a toast if that fails.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.TicketInfoPageAdapter
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment.TicketInfoBundles
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment.TicketInfoGeneral
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment.TicketInfoPremium
import com.pririvik.androidapp.utils.OrderedListSpan
import app.eventdetail.dialogs.HotelPlannerClickListener
import app.eventdetail.dialogs.TicketInfoBuyClickListener
import app.eventdetail.dialogs.TicketInfoCloseListener
import app.eventdetail.dialogs.TicketInfoFirstToggleListener
import app.eventdetail.dialogs.TicketInfoSecondToggleListener
import app.eventdetail.dialogs.TicketInfoToggleListener

/**
 * All view fields are nullable and stay null until onCreate assigns them, so every use goes
 * through ?. and quietly does nothing if an id is missing from the layout.
 */
class TicketInfoActivity : AppCompatActivity() {

    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    var toolbar: Toolbar? = null


    companion object{
        /**
         * Index of the first page added to the adapter; resizeViewPager maps 0 to a height of 330
         * dp.
         */
        const val DEFAULT_POSITION = 0
    }
    /**
     * Colour string taken from the intent. It stays null unless the bundle also carries a non-null
     * "data" entry, and while it is null no tint is applied.
     */
    var colorCode: String?=null


    var backButton: ImageView? = null
    var exchangeRefundPolicyButton: Button? = null
    var admissionPolicyButton: Button? = null
    var merchandiseVoucherButton: Button? = null
    var exchangePolicyText: TextView? = null
    var admissionPolicyText: TextView? = null
    var merchandiseVoucherText: TextView? = null
    var arrowUpDrawable: Drawable? = null
    var arrowDownDrawable: Drawable? = null

    var ticketDiscountImage: ImageView? = null

    var hotelPlannerImage: ImageView? = null

    /**
     * Converts dp(device independent pixels) to pixels
     */
    fun dpToPx(dps: Float, ctx: Context): Float {
        // Scales by densityDpi against the 160 dpi baseline: at 480 dpi, 330 dp gives 480 / 160 ×
        // 330 = 990 px. The result is a Float, and callers truncate it with toInt().
        return (ctx.resources
            .displayMetrics.densityDpi.toFloat() / 160) * dps
    }


    /**
     * Every exception, including no activity to handle the intent, is caught and printed, and a
     * short message tells the user that the page could not be opened.
     */
    fun launchCustomTab(ticketsURI : String) {
        // The builder, the parse and startActivity share one try, so a failure at any of these
        // steps ends in the same toast.
        try {
            // creating a custom tab
            val customTabIntent = CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(resources.getColor(R.color.light_black))
                .setShowTitle(true)
                /**
                 *  Transition animations
                 */
                .setStartAnimations(this, R.anim.slide_in_left, R.anim.no_change_animation)
                .setExitAnimations(this, R.anim.no_change_animation, R.anim.slide_in_right)
                .build()
            customTabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Setting http request intent to a new task
            // Uri.parse does not check the string; an address that no app can handle only fails at
            // startActivity.
            customTabIntent.intent.data = Uri.parse(ticketsURI) // setting content uri for http request
            startActivity(customTabIntent.intent)
        }
        catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to open the page", Toast.LENGTH_SHORT).show()
        }
    }

    /***
     * Loads the page on which the user can buy tickets to matches
     */
    fun loadBuyTicketPage(){
        // Both load methods pass a hard-coded address, so opening another page means editing the
        // string here.
        launchCustomTab("https://ticketmaster.sg/activity/detail/23_sgsmash2023")
    }

    fun loadHotelPlannerPage(){
        launchCustomTab("https://singaporesmash2023.hotelplanner.com")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_ticket_info)
        viewPager = findViewById(R.id.viewPagerTicketInfo)
        tabLayout = findViewById(R.id.tabLayoutTicketInfo)
        toolbar = findViewById(R.id.toolbarTicketInfo)

        backButton = findViewById(R.id.ticketInfoHeaderBackButton)
        exchangeRefundPolicyButton = findViewById(R.id.btnExchangeRefundPolicy)
        admissionPolicyButton = findViewById(R.id.btnAdmissionPolicy)
        merchandiseVoucherButton = findViewById(R.id.btnMerchandiseVoucher)
        exchangePolicyText = findViewById(R.id.textViewExchangePolicy)
        admissionPolicyText = findViewById(R.id.textViewAdmissionPolicy)
        merchandiseVoucherText = findViewById(R.id.textViewMerchandiseVoucher)
        ticketDiscountImage = findViewById(R.id.imageViewTicketDiscount)
        hotelPlannerImage = findViewById(R.id.imageViewHotelPlanner)
        arrowUpDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_arrow_up)
        arrowDownDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_arrow_down)

        val bundle : Bundle?
        val intent = intent
        // The colour is read only when the intent carries a "bundle" extra whose "data" entry is
        // non-null. Otherwise colorCode keeps its initial null.
        bundle = intent.getBundleExtra("bundle")
        if (bundle?.getSerializable("data") != null) {
            val eventTitle = intent.getBundleExtra("bundle")?.getString("eventTitle")
            var eventID = intent.getBundleExtra("bundle")?.getString("eventID")
            colorCode = intent.getBundleExtra("bundle")?.getString("colorCode")

        }

        Log.d("","")


        // parse color string into apk color
        val code = colorCode
        if(code!=null)
        {
            // Color.parseColor accepts forms such as "#RRGGBB". A string it cannot parse throws
            // IllegalArgumentException, and nothing in onCreate catches it.
            val desiredColor = Color.parseColor(code)
            backButton?.backgroundTintList = ColorStateList.valueOf(desiredColor)

        }

        /**
         * Set click listeners
         */
        backButton?.setOnClickListener(TicketInfoCloseListener(this))
        // Each of these five listeners is constructed with this activity as its only argument.
        exchangeRefundPolicyButton?.setOnClickListener(TicketInfoFirstToggleListener(this))
        admissionPolicyButton?.setOnClickListener(TicketInfoToggleListener(this))
        merchandiseVoucherButton?.setOnClickListener(TicketInfoSecondToggleListener(this))
        ticketDiscountImage?.setOnClickListener(TicketInfoBuyClickListener(this))
        hotelPlannerImage?.setOnClickListener(HotelPlannerClickListener(this))

        /**
         * A callback when the page has been selected. The position passed as param is the new selected position
         * resizeViewPager(tabPos:Int) resizes the viewpager based on the newly selected tab.
         */
        val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
            // Called after a swipe or a tab tap selects a page. The position follows the order in
            // which fragments are added to the adapter below.
            override fun onPageSelected(position: Int) {
                resizeViewPager(position)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        }
        viewPager?.addOnPageChangeListener(pageChangeListener)

        setSupportActionBar(toolbar)

        // Create an adapter that knows which fragment should be shown on each page
        val manager: FragmentManager = supportFragmentManager
        // The order of the addFragment calls fixes the page positions: General is 0, Premium is 1
        // and Bundles is 2. resizeViewPager picks each page's height by that position, so
        // reordering the pages also changes which height each page gets.
        val adapter = TicketInfoPageAdapter(manager)
        val fragmentGeneral = TicketInfoGeneral()
        adapter.addFragment(fragmentGeneral, "GENERAL")
        val fragmentPremium = TicketInfoPremium()
        adapter.addFragment(fragmentPremium, "PREMIUM")
        val fragmentBundles = TicketInfoBundles()
        adapter.addFragment(fragmentBundles, "BUNDLES & DISCOUNTS")
        viewPager?.adapter = adapter
        // Builds the tabs from the adapter's pages, so it has to run after the adapter is
        // assigned.
        tabLayout?.setupWithViewPager(viewPager)

        // Lets each text scroll inside its own bounds. admissionPolicyText is later switched to
        // LinkMovementMethod.
        admissionPolicyText?.movementMethod = ScrollingMovementMethod()
        exchangePolicyText?.movementMethod = ScrollingMovementMethod()

        // The page listener fires only when the selected page changes, so the starting height is
        // set directly here.
        resizeViewPager(DEFAULT_POSITION)

        // Populating the ticket info texts (3 of them - exchangePolicyText & admissionPolicyText & merchandiseVoucherText)
        // Ticket info text #1
        exchangePolicyText?.let {
            val policyRefundExchange = arrayOf(
                "The Organizer/Venue Owner reserves the right without refund or compensation to refuse admission/evict any person(s) " +
                        "whose conduct is disorderly or inappropriate or who poses a threat to security, or to the enjoyment of the Event by others.",
                "Ticket holders assume all risk of injury and all responsibility for property loss, destruction or theft and release the promoters, performers, sponsors, " +
                        "ticket outlets, venues, and their employees from any liability thereafter.",
                "The resale of ticket(s) at the same or any price in excess of the initial purchase price is prohibited.",
                "There is no refund, exchange, upgrade, or cancellation once ticket(s) are sold.",
                "We would like to caution members of the public against purchasing tickets from unauthorized sellers or 3rd party websites. By purchasing tickets through these non-authorized " +
                        "points of sale, buyers take on the risk that the validity of the tickets cannot be guaranteed, with no refunds possible")

            val spannableBuilder = SpannableStringBuilder()
            var counter = 0
            // The range 0..4 is tied to the five entries above. Removing an entry throws
            // ArrayIndexOutOfBoundsException, and adding one leaves it out. counter runs from 1 to
            // 5 and becomes each entry's label, "1." through "5.".
            for (i in 0..4) {
                val text: String = policyRefundExchange[i]
                counter++
                spannableBuilder.append("${text}\n", OrderedListSpan(60, "${counter}."),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each label span from growing over text appended after
            // its entry.
            it.text = spannableBuilder
        }

        // Ticket info text #2
        admissionPolicyText?.let {
            val builder = SpannableStringBuilder()
            // These are offsets into the joined builder, not into the parts. They can only be
            // worked out once the lengths of all the parts before the linked entry are known.
            var hyperlinkStart = 0
            var hyperlinkEnd = 0
            val subhead = arrayOf("Safe Management Measures:\n", "Admission Rules:\n", "Others:\n")
            val exchangeRules =
                arrayOf(
                    "Mask wearing indoors will be optional. However, patrons are " +
                            "encouraged to exercise personal and social responsibility by continuing " +
                            "to wear their masks especially in crowded places.",
                    "Any change in policies will be updated in accordance with the Government " +
                            "guidelines as the announcements are made.")
            val policy = arrayOf(
                "Admission to show/venue by full ticket only. Printed/electronic tickets must be produced for admission.",
                "Infants in arms and children under 3 years old will not be admitted into " +
                        "the performance venue.",
                "Adults and children 3 years old and above will each require a ticket " +
                        "for admission to all zones EXCEPT for the Infinity Lounge where only " +
                        "individuals 18 years and above are permitted to purchase tickets.",
                "No photography and videography allowed.",
                "STRICTLY No Social Media Live Streaming is allowed.",
                "No outside food and beverage are allowed into the venue.",
                "Fans who purchase Singapore Smash Park tickets have access to the " +
                        "Singapore Smash Precinct experience only and do not have access to " +
                        "the competition halls to watch matches."
            )

            val admissionPolicyList = arrayOf(
                "Singapore Smash Event Ticket Policy",
            "Data Transmission Notice\nNo ticket " +
                    "holder may continually collect, disseminate, transmit, publish or release from " +
                    "the grounds of the event any match scores or 5. Related statistical data during " +
                    "match play (from the commencement of a match through its conclusion) for any " +
                    "commercial, betting or gambling purpose.",
            "Singapore Smash Precinct\nEntry to the Singapore Smash commences with " +
                    "entry into Singapore Smash Precinct which incorporates OCBC Arena Halls 1 & 2 " +
                    "and Arena Park at Singapore Sports Hub.",
            "The Precinct will open 90 minutes before the start of the " +
                    "session time and doors to the Event Halls will open 45 minutes prior to play " +
                    "commencing.")

            val spannableBuilder1 = SpannableStringBuilder()
            val boldSpan1: StyleSpan = StyleSpan(Typeface.BOLD)
            // counter starts at 0, the empty builder's length, so it marks where the bold heading
            // begins. The same variable then numbers the two rules 1 and 2.
            var counter: Int = spannableBuilder1.length
            spannableBuilder1.append(subhead[0])
            // INCLUSIVE_EXCLUSIVE ends the bold at the heading's last character, so the entries
            // appended after it stay regular.
            spannableBuilder1.setSpan(boldSpan1, counter, spannableBuilder1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // 0..1 is tied to the two entries of exchangeRules; a different count needs this range
            // changed with it.
            for (i in 0..1) {
                val text: String = exchangeRules[i]
                counter++
                spannableBuilder1.append("${text}\n", OrderedListSpan(60, "${counter}."),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }


            val spannableBuilder2 = SpannableStringBuilder()
            val boldSpan2: StyleSpan = StyleSpan(Typeface.BOLD)
            var counter2: Int = spannableBuilder2.length
            spannableBuilder2.append(subhead[1])
            spannableBuilder2.setSpan(boldSpan2, counter2, spannableBuilder2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // 0..6 covers the seven entries of policy. counter2 also starts at 0, so this group is
            // numbered 1 to 7 on its own.
            for (i in 0..6) {
                val text: String = policy[i]
                counter2++
                spannableBuilder2.append("${text}\n", OrderedListSpan(60, "${counter2}."),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val spannableBuilder3 = SpannableStringBuilder()
            val boldSpan3: StyleSpan = StyleSpan(Typeface.BOLD)
            var counter3: Int = spannableBuilder3.length
            spannableBuilder3.append(subhead[2])
            spannableBuilder3.setSpan(boldSpan3, counter3, spannableBuilder3.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // counter3 is already 0 here. Resetting it keeps the third group numbered from 1
            // whatever the heading code above leaves in it.
            counter3 = 0
            for (i in 0..3) {
                val text: String = admissionPolicyList[i]
                counter3++
                spannableBuilder3.append("${text}\n", OrderedListSpan(60, "${counter3}."),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The link covers only the first entry of this group. At this point builder3 holds
                // the heading, that entry and its newline. Example: parts of 120 and 400
                // characters, and a third part of 8 + 35 + 1 characters, give an end of 120 + 400
                // + 44 + 3 = 567 and a start of 567 - 35 = 532.
                if(counter3==1) {
                    // position of the first item in the combined text (two "\n\n" separators, minus its trailing "\n")
                    hyperlinkEnd = spannableBuilder1.length + spannableBuilder2.length + spannableBuilder3.length + 3
                    hyperlinkStart = hyperlinkEnd - text.length
                }
            }


            // append copies each part's spans into builder, so the bold headings and numbered
            // labels carry over. The two "\n\n" separators are counted in the offset above, so
            // changing them moves the link off its entry.
            builder.append(spannableBuilder1)
            builder.append("\n\n")
            builder.append(spannableBuilder2)
            builder.append("\n\n")
            builder.append(spannableBuilder3)
            // The link is set only after all parts are joined, because its offsets refer to the
            // combined text.
            builder.setSpan(URLSpan("https://events-portal.example/assets/files/Singapore%20Smash%20Event%20Ticket%20Policy%20-%20V1.pdf"), hyperlinkStart, hyperlinkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = builder
        }
        // LinkMovementMethod extends ScrollingMovementMethod, so this text keeps scrolling and
        // taps on the URLSpan now open its address.
        admissionPolicyText?.setMovementMethod(LinkMovementMethod.getInstance());
        // Ticket info text #3
        merchandiseVoucherText?.let {
            val termsAndConditions = arrayOf(
                "Voucher is available for use at the Singapore Smash Merchandise Shop located at Singapore Smash Park only",
                "Redeemable for Singapore Smash branded merchandise items only. Not applicable for Li-Ning, Donic or any other apparel brands.",
                "Voucher will be valid till 19 March 2023, 2359hrs or upon the closing of Singapore Smash Merchandise Shop after matches on 19 March 2023 whichever is earlier",
                "Physical voucher must be presented at the time of payment. Electronic voucher will not be accepted",
                "The voucher may be use for purchase of an equivalent or lower value at the Singapore Smash Merchandise Shop located at Smash Park. Unutilised value will be forfeited.",
                "Voucher issued cannot be exchange for higher value voucher and are non-refundable",
                "The value of the voucher is denominated in Singapore currency.",
                "Multiple vouchers may be used to for the same transaction.",
                "Voucher cannot be replaced if it is lost, stolen or has been unlawfully obtained, or has been voided, or is or appears to be a counterfeit or altered, defaced, or damaged or tampered")

            val spannableBuilder = SpannableStringBuilder()
            val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            // counter first marks where the bold heading starts (0). It is then reset so that the
            // terms are numbered from 1.
            var counter: Int = spannableBuilder.length
            spannableBuilder.append("Terms and Conditions:\n")
            spannableBuilder.setSpan(boldSpan, counter, spannableBuilder.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            counter = 0
            // 0..8 is tied to the nine terms above, which are numbered 1 to 9; a different count
            // needs this range changed with it.
            for (i in 0..8) {
                val text: String = termsAndConditions[i]
                counter++
                spannableBuilder.append("${text}\n", OrderedListSpan(60, "${counter}."),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            it.text = spannableBuilder
        }
    }

    /**
     * Resize the ViewPager based on the currently selected View Pager tab item
     */
    fun resizeViewPager(tabPos: Int) {
        // The MATCH_PARENT height is always overwritten by the when below. Example at 320 dpi:
        // page 1 gets 2 × 310 = 620 px, and any position other than 0 to 2 falls to 450 dp. Both
        // side margins come to 20 px.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
            when (tabPos) {
            0 ->  params.height= dpToPx(330f, this).toInt()
            1 -> params.height = dpToPx(310f, this).toInt()
            2 -> params.height = dpToPx(300f, this).toInt()
            else -> params.height = dpToPx(450f, this).toInt()
        }
        // setting margins
        params.rightMargin = dpToPx(10f, this).toInt()
        params.leftMargin = dpToPx(10f, this).toInt()
        // setting the layout with params(set conditionally above)
        viewPager?.layoutParams = params
    }
}
