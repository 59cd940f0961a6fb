package com.pririvik.androidapp.activities.scoresandschedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.GlobalConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ScoresAndScheduleActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        ClientFactory.client = null
        GlobalConstants.CURRENT_DRAW = 1
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun launch(eventId: String, qualifier: Boolean): ScoresAndScheduleActivity {
        val event = Gson().fromJson(
            """{"eventId":"$eventId","eventName":"WTT Star Contender Singapore","documentCode":"SGP",
                "eventType":{"colorCode":"#FF7F00"},"brackets":true,"qualifier":$qualifier}""",
            EventsData::class.java
        )
        val bundle = Bundle()
        bundle.putSerializable("data", event)
        val intent = Intent(RuntimeEnvironment.getApplication(), ScoresAndScheduleActivity::class.java)
            .putExtra("bundle", bundle)
            .putExtra("isBracketsDataAvailable", true)
            .putExtra("isEntriesDataAvailable", false)
            .putExtra(GlobalConstants.IS_QUALIFIER_ITEM, qualifier)
        return Robolectric.buildActivity(ScoresAndScheduleActivity::class.java, intent).setup().get()
    }

    private fun fragment(activity: ScoresAndScheduleActivity) =
        activity.supportFragmentManager.fragments[activity.viewPager.currentItem] as ScheduleAndResultsFragment

    /** The texts the schedule list shows, laid out tall enough for every row. */
    private fun shown(fragment: ScheduleAndResultsFragment): List<String> {
        val list = fragment.scheduleRecyclerView!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return out
    }

    @Test
    fun showsTodaysMatchesOfTheEvent() {
        val activity = launch("2751", false)
        val fragment = fragment(activity)
        AppHost.idleUntil { fragment.matches != null }
        println(server.requests())
        val texts = shown(fragment)
        println(texts)
        assertTrue(texts.toString(), texts.contains("Ma"))
    }
}
