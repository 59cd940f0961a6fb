/*
 * Checks the sponsor list screen under Robolectric. The sponsors of event 2629 are read from the
 * seed data through StandInServer and wrapped into the model the screen expects. They are then
 * passed in the same bundle shape the hub uses. The test lays out the list, reads the three rows
 * in order, clicks two rows to check how links are handled, and presses back.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.models.SponsorListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class SponsorListActivityTest {

    @Test
    fun listsTheSponsorsOfTheBundleAndOpensTheirLinks() {
        // the sponsors of the seed data, as the hub passes them on
        val server = StandInServer.start(0, Paths.get("stubs/server/data"))
        // The server is used only to read the seed files and is stopped before the activity
        // starts, so the screen never talks to it.
        val sponsors = server.select("sponsors") { it.get("eventId").asString == "2629" }
        server.stop()
        // The selected array is wrapped as {"data": [...]} because SponsorListModel is parsed from
        // that shape.
        val model = Gson().fromJson("{\"data\":$sponsors}", SponsorListModel::class.java)
        val bundle = Bundle().apply {
            putSerializable("data", model)
            putString("eventID", "2629")
            putString("eventTitle", "WTT Star Contender Singapore")
            putString("colorCode", "#E4032E")
        }
        val activity = Robolectric.buildActivity(SponsorListActivity::class.java, Intent().putExtra("bundle", bundle)).setup().get()

        assertEquals("WTT Star Contender Singapore", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.rvSponsorList)
        // Until the RecyclerView is measured and laid out it binds no rows, so
        // findViewHolderForAdapterPosition would return null and the !! below would throw. A
        // height of 4000 px leaves room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Title Partner", "Official Ball", "Official Table"), rows.map { it.findViewById<TextView>(R.id.tvSponsor).text.toString() })

        rows[1].findViewById<View>(R.id.rowLayout).performClick()
        // nextStartedActivity returns and removes the latest started intent, so the check after
        // the next click sees only what that click started.
        assertEquals(Uri.parse("https://official-ball.example/"), shadowOf(activity).nextStartedActivity.data)
        // a sponsor without a link opens nothing
        rows[2].findViewById<View>(R.id.rowLayout).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
