/*
 * Drives the two ticket information screens with the bundle the hub sends and asserts what a user
 * sees and where taps lead. The full screen is checked for its tinted back button and for three
 * tabs whose pager resizes per page. It also checks three policy texts that open one at a time and
 * three links that start view intents. The generic screen has only the buy link and the header
 * back button. Every link check reads the intent each click started from the Robolectric shadow of
 * the activity.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TicketInfoActivityTest {

    /** The bundle the hub's ticket rows send. */
    private fun hubIntent() = Intent().putExtra("bundle", Bundle().apply {
        // The data entry is an empty EventsData, so only eventID, eventTitle and colorCode carry
        // values into the screens.
        putSerializable("data", EventsData())
        putString("eventID", "2629")
        putString("eventTitle", "Singapore Smash")
        putString("colorCode", "#00A3E0")
    })

    @Test
    fun tabsPoliciesAndLinks() {
        val activity = Robolectric.buildActivity(TicketInfoActivity::class.java, hubIntent()).setup().get()
        // The tint comes from colorCode: "#00A3E0" parses to the opaque ARGB value 0xFF00A3E0, and
        // toInt() turns that into the signed Int that defaultColor returns.
        assertEquals(0xFF00A3E0.toInt(), activity.backButton!!.backgroundTintList!!.defaultColor)

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayoutTicketInfo)
        assertEquals(listOf("GENERAL", "PREMIUM", "BUNDLES & DISCOUNTS"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerTicketInfo)
        // Pager heights are given in dp and converted with densityDpi / 160, the dp-to-pixel
        // ratio. For example, at 480 dpi the ratio is 3, so the first page expects 990 px.
        val density = activity.resources.displayMetrics.densityDpi / 160f
        assertEquals((330 * density).toInt(), pager.layoutParams.height)
        // Changing the page must resize the pager: page 2 expects 300 dp and page 1 expects 310
        // dp, against 330 dp for page 0 on open.
        pager.currentItem = 2
        assertEquals((300 * density).toInt(), pager.layoutParams.height)
        pager.currentItem = 1
        assertEquals((310 * density).toInt(), pager.layoutParams.height)

        // one policy open at a time; a second tap closes it
        val exchange = activity.findViewById<TextView>(R.id.textViewExchangePolicy)
        val admission = activity.findViewById<TextView>(R.id.textViewAdmissionPolicy)
        val voucher = activity.findViewById<TextView>(R.id.textViewMerchandiseVoucher)
        activity.findViewById<View>(R.id.btnExchangeRefundPolicy).performClick()
        // Each click is checked against all three texts, so a policy left open by an earlier click
        // fails the assertion.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(exchange, admission, voucher).map { it.visibility })
        assertTrue(exchange.text.startsWith("The Organizer/Venue Owner"))
        activity.findViewById<View>(R.id.btnAdmissionPolicy).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(exchange, admission, voucher).map { it.visibility })
        activity.findViewById<View>(R.id.btnMerchandiseVoucher).performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(exchange, admission, voucher).map { it.visibility })
        activity.findViewById<View>(R.id.btnMerchandiseVoucher).performClick()
        assertEquals(View.GONE, voucher.visibility)

        // buy (on the tab and the discount image) and the hotel planner open in custom tabs
        pager.currentItem = 0
        // Idling the main looper runs the work queued by the page change, so page 0's views are in
        // the pager before btnBuyTickets is searched for inside it.
        shadowOf(Looper.getMainLooper()).idle()
        pager.findViewById<View>(R.id.btnBuyTickets).performClick()
        assertEquals(Uri.parse("https://ticketmaster.sg/activity/detail/23_sgsmash2023"), shadowOf(activity).nextStartedActivity.data)
        // The discount image must start the same ticket link as the buy button on the tab.
        activity.findViewById<View>(R.id.imageViewTicketDiscount).performClick()
        assertEquals(Uri.parse("https://ticketmaster.sg/activity/detail/23_sgsmash2023"), shadowOf(activity).nextStartedActivity.data)
        activity.findViewById<View>(R.id.imageViewHotelPlanner).performClick()
        assertEquals(Uri.parse("https://singaporesmash2023.hotelplanner.com"), shadowOf(activity).nextStartedActivity.data)

        activity.findViewById<View>(R.id.ticketInfoHeaderBackButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun genericTicketScreenBuysAndCloses() {
        // The generic screen receives the same hub intent, but its buy button leads to a different
        // link than the full screen's.
        val activity = Robolectric.buildActivity(TicketInfoGenericActivity::class.java, hubIntent()).setup().get()
        assertEquals(0xFF00A3E0.toInt(), activity.backButton!!.backgroundTintList!!.defaultColor)
        activity.findViewById<View>(R.id.btnBuyTickets).performClick()
        assertEquals(Uri.parse("https://www.thaiticketmajor.com/sport/wtt-star-contender-bangkok-2023.html"), shadowOf(activity).nextStartedActivity.data)
        activity.findViewById<View>(R.id.ticketInfoHeaderBackButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
