/*
 * Tests the VIP hospitality screen. The bundle's colorCode tints the back button, and two headings
 * take their text from string resources. Two ViewPagers are stepped with their left and right
 * buttons: one of four suite pages and one of five layout pages. Suite pages are matched to their
 * expected titles and descriptions by the drawable resource each page shows. The back button must
 * finish the activity.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
class VIPHospitalityActivityTest {

    @Test
    fun suitesPagersStepThroughTheirPages() {
        val bundle = Bundle().apply {
            putSerializable("data", EventsData())
            putString("eventID", "2629")
            putString("eventTitle", "Singapore Smash")
            putString("colorCode", "#00A3E0")
        }
        val activity = Robolectric.buildActivity(VIPHospitalityActivity::class.java, Intent().putExtra("bundle", bundle)).setup().get()
        assertEquals(0xFF00A3E0.toInt(), activity.backButton!!.backgroundTintList!!.defaultColor)
        assertEquals(activity.getString(R.string.segment_title_02), activity.segmentTitle02Text!!.text.toString())
        assertEquals(activity.getString(R.string.suite_package_titles_03), activity.packagesTitle03Text!!.text.toString())

        val suites = activity.viewPagerTheSuites
        assertEquals(4, suites.adapter!!.count)
        // Pressing left on page 0 leaves the pager on 0, so the buttons stop at the first page
        // instead of wrapping around.
        activity.btnSuitesLeftNav.performClick()
        assertEquals(0, suites.currentItem)
        activity.btnSuitesRightNav.performClick()
        activity.btnSuitesRightNav.performClick()
        assertEquals(2, suites.currentItem)
        // each page shows its image with the image's title and description
        val pages = (0 until suites.childCount).map { suites.getChildAt(it) }.associateBy {
            shadowOf(it.findViewById<ImageView>(R.id.imageView_suites).drawable).createdFromResId
        }
        val perks = pages.getValue(R.drawable.vip_hospitality_suites_special_perks)
        assertEquals("Special Perks", perks.findViewById<TextView>(R.id.textView_suites_image_title).text.toString())
        assertEquals("Parking and early entry.", perks.findViewById<TextView>(R.id.textview_suites_image_desc).text.toString())
        val views = pages.getValue(R.drawable.vip_hospitality_suites_great_views)
        assertEquals("Great Views", views.findViewById<TextView>(R.id.textView_suites_image_title).text.toString())
        activity.btnSuitesLeftNav.performClick()
        assertEquals(1, suites.currentItem)

        val layouts = activity.viewPagerSuiteLoc
        assertEquals(5, layouts.adapter!!.count)
        // The layout pager follows the same rule: from page 1, two left presses stop at 0.
        activity.btnSuiteLayoutRightNav.performClick()
        assertEquals(1, layouts.currentItem)
        activity.btnSuiteLayoutLeftNav.performClick()
        activity.btnSuiteLayoutLeftNav.performClick()
        assertEquals(0, layouts.currentItem)

        activity.findViewById<View>(R.id.vipBackButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
