package com.pririvik.androidapp.activities.melledex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.utils.CountriesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class IndividualMatcheslActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        AppHost.freshViewModelFactory()
        HomeViewModel(RuntimeEnvironment.getApplication()).callAzureCountryListService()
        AppHost.idleUntil { CountriesModel.getCountryDataList() != null }
    }

    @After
    fun tearDown() {
        CountriesModel.countryList = null
        server.stop()
    }

    @Test
    fun rubbersOfATeamMatchShowTheirGamesAndOpenTheMatchCentre() {
        // the intent of a team table's result button (GroupDetailsRowClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), IndividualMatcheslActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2751").putExtra("teamMatchId", "XTTEAM-G1-1")
            .putExtra("countryOneRank", "1").putExtra("countryTwoRank", "2")
        val activity = Robolectric.buildActivity(IndividualMatcheslActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.individualMatchesList)
        AppHost.idleUntil { list.childCount > 0 }
        assertEquals("China v Japan", activity.findViewById<TextView>(R.id.countriesNames).text.toString())
        val rows = ViewTexts.rows(list)
        assertEquals(listOf(listOf("T1"), listOf("China", "2"), listOf("Japan", "1"), listOf("INDIVIDUAL MATCHES"), listOf("Match 1", "Result"),
            listOf("Lin Shidong", "Sun Yingsha", "3", "11", "9", "11", "11", "", "", ""), listOf("Tomokazu Harimoto", "Mima Ito", "1", "8", "11", "6", "9", "", "", ""),
            listOf("Match 2", "Result"), listOf("", "Sun Yingsha", "2", "11", "8", "9", "", "", "", "")),
            listOf(rows[0].drop(1), rows[1].drop(1), rows[2].drop(1)) + rows.subList(3, 9))

        // the doubles and the singles rubbers open the match centre as such
        val doubles = list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults)
        val singles = list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults)
        val opened = listOf(doubles, singles).map { it.performClick(); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(EventMatchActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(listOf("XT-R1", "XT-R2"), opened.map { it.getStringExtra("MATCH_ID") })
        assertEquals(listOf(true, false), opened.map { it.getBooleanExtra("IS_DOUBLE_ITEM", false) })
        assertEquals(listOf("2751"), opened.map { it.getStringExtra("EVENT_ID") }.distinct())
    }
}
