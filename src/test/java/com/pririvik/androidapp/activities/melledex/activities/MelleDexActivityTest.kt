/*
 * Tests the group standings screens under Robolectric: MelleDexActivity and its team variant, the
 * group detail screens their footers open, the team match info and the match centre. Each test
 * starts a local server and builds an activity from the intent extras that the app's click
 * listeners send. It then waits for the lists to fill and compares three things: row texts, the
 * requests the server records as method, path and JSON body, and the extras of the next started
 * activity. Several tests edit the server's seeded collections first, such as removing a
 * sub-event, a group's type or its matches, to reach other branches.
 */
package com.pririvik.androidapp.activities.melledex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.melledex.fragments.MelleDexFragment
import com.pririvik.androidapp.activities.melledex.fragments.TeamsMelleDexFragment
import com.pririvik.androidapp.activities.melledex.viewholders.SingleScoreComponentViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.TeamMatchesScoreComponentViewHolder
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.testing.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MelleDexActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // A new server is started before every test and stopped after it.
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The intent the event hub's Group Standings row sends (EventDetailClickListener). */
    private fun open(eventId: String): MelleDexActivity {
        // colorCode and eventId are the two extras this screen is opened with. The colour is later
        // passed on to every detail screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), MelleDexActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", eventId)
        val activity = Robolectric.buildActivity(MelleDexActivity::class.java, intent).setup().get()
        // Waits for the event's sub-events to load before the caller reads the category list or
        // the pager.
        AppHost.idleUntil { activity.subEvents.isNotEmpty() }
        return activity
    }

    private fun categories(activity: MelleDexActivity) = activity.findViewById<RecyclerView>(R.id.rvStandingsCategories)

    /**
     * Two waits: the pager must hold more than page items, then that page's fragment must have
     * laid out at least one row.
     */
    private fun standings(activity: MelleDexActivity, page: Int): RecyclerView {
        AppHost.idleUntil { (activity.pagerAdapter?.count ?: 0) > page }
        val fragment = activity.pagerAdapter!!.getItem(page) as MelleDexFragment
        AppHost.idleUntil { (fragment.recyclerView?.childCount ?: 0) > 0 }
        return fragment.recyclerView!!
    }

    /**
     * Keeps only POST requests to the path that carry a JSON object body, and returns the body.
     * For example, "POST groups/list {…}" becomes "{…}".
     */
    private fun groupRequests(path: String) = server.requests().filter { it.startsWith("POST $path {") }.map { it.substringAfter("$path ") }

    @Test
    fun categoryTapShowsItsGroupStandings() {
        // Event 2629 has three seeded categories. Each row of the category list shows a code and a
        // label.
        val activity = open("2629")
        AppHost.idleUntil { categories(activity).childCount == 3 }
        assertEquals(listOf(listOf("MS", "Men's Singles"), listOf("XD", "Mixed Doubles"), listOf("XT", "Mixed Teams")),
            ViewTexts.rows(categories(activity)))

        // A category tap posts groups/list with the event, the sub-event and both SEN codes.
        // Exactly one such request is expected.
        ViewTexts.row(categories(activity), "Men's Singles").performClick()
        val list = standings(activity, 0)
        assertEquals(listOf("{\"eventId\":\"2629\",\"subEventCode\":\"MS\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\"}"),
            groupRequests("groups/list"))
        // After a choice the category list hides and the chosen label appears in the header.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutCategories).visibility)
        assertEquals("Men's Singles", activity.findViewById<TextView>(R.id.tv_group_standings_subevents_label).text.toString())
        // each group: its header, one row per participant (rank, name, W-L, points, qualifier), the footer
        assertEquals(listOf(listOf("Group 1"), listOf("1", "Ma Long", "2-0", "4", "Q"), listOf("2", "Truls Moregard", "1-1", "3", "Q"),
            listOf("3", "Dang Qiu", "0-2", "2", "-"), listOf("Group details"), listOf("Group 2")), ViewTexts.rows(list).take(6))

        // Finds the first footer by its text and clicks the view holder at that adapter position.
        // This works because every row is laid out on the tall screen.
        ViewTexts.rows(list).indexOf(listOf("Group details")).let { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GroupDetailsActivity::class.java.name, opened.component!!.className)
        // The footer passes on the colour and the event, the category's codes, and the group's
        // code, G1 for the first group.
        assertEquals(listOf("#1E90FF", "2629", "MS", "SEN", "SEN", "G1"), listOf("colorCode", "eventId", "subEventCode",
            "categoryCode", "ageCategory", "groupCode").map { opened.getStringExtra(it) })
    }

    @Test
    fun savedCategoryIsRestoredForItsEventOnly() {
        // The first visit picks Men's Singles. Waiting for its request ensures the choice was made
        // before a second activity opens.
        ViewTexts.row(categories(open("2629")).also { list -> AppHost.idleUntil { list.childCount == 3 } }, "Men's Singles").performClick()
        AppHost.idleUntil { groupRequests("groups/list").size == 1 }

        // A new activity for the same event goes straight to the saved category's standings, with
        // the list hidden.
        val again = open("2629")
        val list = standings(again, 0)
        assertEquals(View.GONE, again.findViewById<View>(R.id.layoutCategories).visibility)
        assertEquals("Men's Singles", again.findViewById<TextView>(R.id.tv_group_standings_subevents_label).text.toString())
        assertEquals(listOf("Group 1"), ViewTexts.rows(list).first())
        // the label reopens the list, with the saved category ticked
        again.findViewById<View>(R.id.categoriesOption).performClick()
        AppHost.idleUntil { categories(again).isShown && categories(again).childCount == 3 }
        // Of the three category rows, only the first, the saved Men's Singles, shows its tick.
        assertEquals(listOf(true, false, false), (0..2).map { categories(again).getChildAt(it).findViewById<View>(R.id.ivTick).isShown })

        // another event keeps its own choice
        server.collection("group_subevents").add(JsonParser.parseString(
            """{"eventId":"2695","ageCategory":"SEN","categoryCode":"SEN","teamAPI":false,"subEventCode":"MS","label":"Men's Singles"}"""))
        // Event 2695 has only the one added category and no saved choice. Its category list stays
        // visible and the pager has no pages.
        val other = open("2695")
        AppHost.idleUntil { categories(other).childCount == 1 }
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.layoutCategories).visibility)
        assertEquals(0, other.pagerAdapter!!.count)
    }

    @Test
    fun twoCategoriesShowAsTabsAndPullToRefreshReloads() {
        // Removing the third seeded sub-event leaves two categories. These show as pager tabs, and
        // the category option is hidden.
        server.collection("group_subevents").remove(2)
        val activity = open("2629")
        AppHost.idleUntil { activity.pagerAdapter?.count == 2 }
        assertEquals(listOf("Men's Singles", "Mixed Doubles"), (0..1).map { activity.pagerAdapter!!.getPageTitle(it).toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.categoriesOption).visibility)

        // Selecting page 1 makes the second fragment create and fill its list.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = 1
        val doubles = standings(activity, 1)
        // pairs show both names
        assertEquals(listOf(listOf("Group 1"), listOf("1", "Lin Shidong", "Sun Yingsha", "1-0", "2", "Q"),
            listOf("2", "Truls Moregard", "Mima Ito", "0-1", "1", "-")), ViewTexts.rows(doubles).take(3))

        val fragment = activity.pagerAdapter!!.getItem(1) as MelleDexFragment
        val requests = groupRequests("groups/list").size
        // mListener is private in SwipeRefreshLayout. Reflection lets the test call the fragment's
        // refresh listener directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(fragment.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The pull posts groups/list again with that page's sub-event code, XD, adding one request
        // to the count taken before.
        AppHost.idleUntil { groupRequests("groups/list").size == requests + 1 }
        assertEquals("{\"eventId\":\"2629\",\"subEventCode\":\"XD\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\"}",
            groupRequests("groups/list").last())
    }

    @Test
    fun aGroupWithoutGroupCodeOpensEveryGroupOfItsCategory() {
        // Removing the first group's type field leaves it without a group code. Its footer then
        // sends no groupCode extra.
        server.collection("groups")[0].asJsonObject.remove("type")
        val activity = open("2629")
        AppHost.idleUntil { categories(activity).childCount == 3 }
        ViewTexts.row(categories(activity), "Men's Singles").performClick()
        // Position 4 is the first footer: the group header at 0, three participant rows, then the
        // footer.
        standings(activity, 0).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val footer = shadowOf(activity).nextStartedActivity
        assertEquals(null, footer.getStringExtra("groupCode"))

        // Without a groupCode, the details request carries only the category codes. The reply
        // covers every group of the category, so two standings tables are shown.
        val (group, list) = openGroup(footer)
        assertEquals(listOf("{\"eventId\":\"2629\",\"subEventCode\":\"MS\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\"}"),
            groupRequests("groups/details"))
        val rows = ViewTexts.rows(list)
        assertEquals(listOf(listOf("GROUP STANDINGS"), listOf("GROUP STANDINGS")), rows.filter { it == listOf("GROUP STANDINGS") })
        assertEquals(View.GONE, group.findViewById<View>(R.id.progressBar).visibility)
        // Rows whose first text contains a colon, such as a time, are the match headings. There
        // are six of them across both groups.
        assertEquals(6, rows.count { it.isNotEmpty() && it[0].contains(":") })
    }

    @Test
    fun teamCategoryShowsCountriesAndItsFooterOpensTheTeamMatches() {
        // Country data is loaded before the screen opens. The team rows below show country names.
        AppHost.loadCountries()
        val activity = open("2629")
        AppHost.idleUntil { categories(activity).childCount == 3 }
        ViewTexts.row(categories(activity), "Mixed Teams").performClick()
        val list = standings(activity, 0)
        // Team categories post groups/teams with only the event and sub-event codes.
        assertEquals(listOf("{\"eventId\":\"2629\",\"subEventCode\":\"XT\"}"), groupRequests("groups/teams"))
        assertEquals(listOf(listOf("Group 1"), listOf("1", "China", "1-0", "2", "Q"), listOf("2", "Japan", "0-1", "1", "-"),
            listOf("Group details")), ViewTexts.rows(list))

        // Position 3 is the footer of the only group. It opens the team group details screen.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("#1E90FF", "2629", "XT", "G1"), listOf("colorCode", "eventId", "subEventCode", "groupCode")
            .map { opened.getStringExtra(it) })
    }

    @Test
    fun teamEventStandingsShowCountriesAndTheFooterOpensTheGroup() {
        // the intent of the event hub's Group Standings row for the team event (EventDetailClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamsMelleDexActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2751")
        val activity = Robolectric.buildActivity(TeamsMelleDexActivity::class.java, intent).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvStandingsCategories)
        AppHost.idleUntil { categories.childCount == 1 }
        ViewTexts.row(categories, "Men's Teams").performClick()
        AppHost.idleUntil { (activity.pagerAdapter?.count ?: 0) > 0 }
        val fragment = activity.pagerAdapter!!.getItem(0) as TeamsMelleDexFragment
        AppHost.idleUntil { (fragment.recyclerView?.childCount ?: 0) > 0 }
        // The team standings request carries the category, age and sub-event codes. It is compared
        // as an exact string, so field order matters.
        assertTrue(server.requests().any { it == "POST groups/teams/standings " +
            "{\"eventId\":\"2751\",\"categoryCode\":\"SEN\",\"ageCategory\":\"SEN\",\"subEventCode\":\"MT\"}" })
        // countries with matches played, won, lost, points and standing
        val rows = ViewTexts.rows(fragment.recyclerView!!)
        // Each team row holds the country, then played, won, lost, points and position, then a
        // qualifier mark. The third row's mark is empty.
        assertEquals(listOf(listOf("Group 1"), listOf("China", "2", "2", "0", "4", "1", "Q"), listOf("Sweden", "2", "1", "1", "3", "2", "Q"),
            listOf("Korea Republic", "2", "0", "2", "2", "3", "")), rows.take(4))

        // Clicks the first single-text row other than the Group 1 header, which is the footer.
        fragment.recyclerView!!.findViewHolderForAdapterPosition(rows.indexOfFirst { it.size == 1 && it[0] != "Group 1" })!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GroupDetailsTeamsActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("#1E90FF", "2751", "MT", "SEN", "SEN", "G1"), listOf("colorCode", "eventId", "subEventCode",
            "categoryCode", "ageCategory", "groupCode").map { opened.getStringExtra(it) })

        // the close label (the view of the numeric id)
        activity.findViewById<View>(2131363382).performClick()
        assertTrue(activity.isFinishing)
    }

    /** Opens the screen with the intent a standings footer sends (TeamsGroupItemClickListener). */
    private fun openGroup(intent: Intent): Pair<GroupDetailsActivity, RecyclerView> {
        // The detail screen's list is ready once it has at least one child.
        val activity = Robolectric.buildActivity(GroupDetailsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.matchesList)
        AppHost.idleUntil { list.childCount > 0 }
        return activity to list
    }

    /**
     * The extras a singles or doubles group footer sends for event 2629, with SEN for both the
     * category and age codes.
     */
    private fun groupIntent(subEventCode: String, groupCode: String) =
        Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2629").putExtra("subEventCode", subEventCode)
            .putExtra("categoryCode", "SEN").putExtra("ageCategory", "SEN").putExtra("groupCode", groupCode)

    private fun resultOf(activity: GroupDetailsActivity, list: RecyclerView, tableRow: Int): Intent {
        // Clicks the result button inside the row at that position, not the row itself, and
        // returns the intent it started.
        list.findViewHolderForAdapterPosition(tableRow)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun centre(intent: Intent): List<String> {
        // Builds the match centre from the intent and, once its adapter is set, returns every text
        // it shows.
        val centre = Robolectric.buildActivity(EventMatchActivity::class.java, intent).setup().get()
        assertTrue(AppHost.idleUntil { centre.eventMatchAdapter != null })
        return shownTexts(centre.recyclerView)
    }

    @Test
    fun groupShowsItsStandingsThenItsMatchesByDateAndTable() {
        val (activity, list) = openGroup(groupIntent("MS", "G2"))
        // The details request adds groupCode after the category codes.
        assertTrue(server.requests().last { it.startsWith("POST groups/details ") }.endsWith(
            "{\"eventId\":\"2629\",\"subEventCode\":\"MS\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\",\"groupCode\":\"G2\"}"))
        // The title joins the event name and the group name with an em dash.
        assertEquals("WTT Star Contender Singapore\u2014Group 2", activity.findViewById<TextView>(R.id.groupTitle).text.toString())
        val rows = ViewTexts.rows(list)
        assertEquals(listOf(listOf("GROUP STANDINGS"), listOf("1", "Lin Shidong", "1-0", "2", "Q")), rows.take(2))
        // Rows 1 to 3 are the group's standings and row 4 is the matches header, so match blocks
        // start at 5.
        assertEquals(listOf("MATCHES"), rows[4])
        // yesterday's match first, then today's by table; a match not yet played has no result button
        assertEquals(listOf(listOf("T3", "Result"), listOf("T1"), listOf("T2", "Result")), listOf(rows[5], rows[8], rows[11]).map { it.drop(1) })
        // The first match's heading ends with its time, 12:00. The date part is left unchecked.
        assertTrue(rows[5][0], rows[5][0].endsWith(" 12:00"))
        // Index 1 of each player row is dropped before comparing. The rest is rank, name, games
        // won, then one slot per game, empty for games not played.
        assertEquals(listOf(listOf("1", "Lin Shidong", "3", "11", "11", "11", "", "", "", ""),
            listOf("3", "Jang Woojin", "0", "9", "7", "8", "", "", "", "")), listOf(rows[6], rows[7]).map { row -> row.filterIndexed { i, _ -> i != 1 } })
        // The winner's scores are drawn in white and the loser's in 70 percent white.
        val winner = list.findViewHolderForAdapterPosition(6) as SingleScoreComponentViewHolder
        assertEquals(activity.getColor(R.color.White_Color), winner.firstGameScore.currentTextColor)
        assertEquals(activity.getColor(R.color.White_70percent), (list.findViewHolderForAdapterPosition(7) as SingleScoreComponentViewHolder).firstGameScore.currentTextColor)

        val singles = resultOf(activity, list, 5)
        assertEquals(EventMatchActivity::class.java.name, singles.component!!.className)
        // A singles result passes the match id, event and colour, and sets IS_DOUBLE_ITEM to
        // false.
        assertEquals(listOf("MS-G2-1", "2629", "#1E90FF"), listOf("MATCH_ID", "EVENT_ID", "colorCode").map { singles.getStringExtra(it) })
        assertFalse(singles.getBooleanExtra("IS_DOUBLE_ITEM", true))
        // the match centre shows that group match: its round, players with their ranks, games, table and the event's venue
        assertTrue(centre(singles).containsAll(listOf("Men's Singles - Group 2", "#1", "LIN", "3", "11", "#6", "JANG", "0", "9",
            "T3 • OCBC Arena • Singapore,  Singapore")))

        // a doubles group opens the match centre for doubles, with both pairs
        val (doubles, doublesList) = openGroup(groupIntent("XD", "G1"))
        assertEquals(listOf("1", "Lin Shidong", "Sun Yingsha", "1-0", "2", "Q"), ViewTexts.rows(doublesList)[1])
        // In the doubles group the match heading is at position 4, since this group's standings
        // have two rows.
        val pairs = resultOf(doubles, doublesList, 4)
        assertTrue(pairs.getBooleanExtra("IS_DOUBLE_ITEM", false))
        assertTrue(centre(pairs).containsAll(listOf("Mixed Doubles - Group 1", "LIN", "SUN", "3", "MOREGARD", "ITO", "1")))
    }

    @Test
    fun teamGroupShowsItsTeamMatchesAndMatchInfoOpensOne() {
        AppHost.loadCountries()
        // the intent of a team-event standings footer (TeamsGroupsV2ClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupDetailsTeamsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2751").putExtra("subEventCode", "MT")
            .putExtra("categoryCode", "SEN").putExtra("ageCategory", "SEN").putExtra("groupCode", "G1")
        val activity = Robolectric.buildActivity(GroupDetailsTeamsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.matchesList)
        AppHost.idleUntil { list.childCount > 0 }
        // Here the title is only the group name, without the event name.
        assertEquals("Group 1", activity.findViewById<TextView>(R.id.groupTitle).text.toString())
        val rows = ViewTexts.rows(list)
        // Group points rows come first, with the TEAM SCORE header at row 4. Then each tie has a
        // heading with its table and Match Info, and one row per team with its score.
        assertEquals(listOf(listOf("GROUP POINTS"), listOf("China", "2", "2", "0", "4", "1", "Q")), rows.take(2))
        assertEquals(listOf("TEAM SCORE"), rows[4])
        assertEquals(listOf(listOf("T1", "Match Info"), listOf("China", "3"), listOf("Sweden", "0")),
            listOf(rows[5].drop(1), rows[6].drop(1), rows[7].drop(1)))
        val white = activity.getColor(R.color.White_Color)
        assertEquals(listOf(white, activity.getColor(R.color.White_70percent)),
            (6..7).map { (list.findViewHolderForAdapterPosition(it) as TeamMatchesScoreComponentViewHolder).teamScore.currentTextColor })

        list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupMatchInfoActivity::class.java.name, opened.component!!.className)
        // The match info screen gets the tie id, the games won by each side, and the three-letter
        // codes of both countries, under the keys shown.
        assertEquals(listOf("2751", "MTEAM-G1-1", "3", "0", "CHN", "SWE", "#1E90FF"), listOf("eventID", "teamMatchID",
            "firstTeamGamesWon", "secondTeamGamesWon", "firsPlayerCountryCode", "secondPlayerCountryCode", "colorCode")
            .map { opened.getStringExtra(it) })
        // The date extra equals the startData of the first match of event 2751's group in the
        // server's data.
        assertEquals(server.collection("groups").map { it.asJsonObject }.first { it.get("eventId").asString == "2751" }
            .getAsJsonArray("matches")[0].asJsonObject.get("startData").asString, opened.getStringExtra("matchDate"))

        // the mixed-team group's ties carry a pair per side, as the standings read them: the tie shows, nothing fails
        ShadowToast.reset()
        // The same intent with sub-event XT. Each side of these ties holds a pair.
        val mixed = Robolectric.buildActivity(GroupDetailsTeamsActivity::class.java, Intent(intent).putExtra("subEventCode", "XT")).setup().get()
        val mixedList = mixed.findViewById<RecyclerView>(R.id.matchesList)
        AppHost.idleUntil { mixedList.childCount > 4 }
        // The last texts of rows 3 and 4 are the score header and the first tie's table, so the
        // tie was laid out.
        assertEquals(listOf("TEAM SCORE", "T1"), ViewTexts.rows(mixedList).drop(3).take(2).map { it.last() })
        // No toast was shown while the mixed group loaded.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun teamMatchesOfAGroupOpenTheTeamMatchInfo() {
        AppHost.loadCountries()
        // the intent of a team-category standings footer (TeamsGroupItemClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamsGroupDetailsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2629").putExtra("subEventCode", "XT").putExtra("groupCode", "G1")
        val activity = Robolectric.buildActivity(TeamsGroupDetailsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.matchesList)
        AppHost.idleUntil { list.childCount > 0 }
        // The team-matches request carries only the event, sub-event and group codes.
        assertEquals("{\"eventId\":\"2629\",\"subEventCode\":\"XT\",\"groupCode\":\"G1\"}",
            server.requests().single { it.startsWith("POST groups/team-matches ") }.substringAfter("POST groups/team-matches "))
        assertEquals("WTT Star Contender Singapore\u2014Group 1", activity.findViewById<TextView>(R.id.groupTitle).text.toString())
        // the points of each team, then its team matches: date, time, table, and one row per team
        val rows = ViewTexts.rows(list)
        // Each team's points row, then the TEAM MATCHES header. Each tie follows as a heading and
        // numbered team rows with rubbers won.
        assertEquals(listOf(listOf("GROUP POINTS"), listOf("China", "1", "1", "0", "2", "1", "Q"), listOf("Japan", "1", "0", "1", "1", "2", "-"),
            listOf("TEAM MATCHES")), rows.take(4))
        assertEquals(listOf(listOf("T1", "Match Info"), listOf("1", "China", "2"), listOf("2", "Japan", "1")),
            listOf(rows[4].drop(1), rows[5], rows[6]))

        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupMatchInfoActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("2629", "XTTEAM-G1-1", "2", "1", "CHN", "JPN"), listOf("eventID", "teamMatchID",
            "firstTeamGamesWon", "secondTeamGamesWon", "firsPlayerCountryCode", "secondPlayerCountryCode").map { opened.getStringExtra(it) })
        // The date extra equals today's date in UTC.
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString(), opened.getStringExtra("matchDate"))
        // the tie opens with its rubbers, a doubles and two singles
        val info = Robolectric.buildActivity(TeamsGroupMatchInfoActivity::class.java, opened).setup().get()
        // The screen has its rubbers once recentMatches is set. The players of a doubles and two
        // singles are then shown.
        assertTrue(AppHost.idleUntil { info.recentMatches != null })
        assertTrue(shownTexts(info.findViewById(R.id.rv_player_scores_list)).containsAll(listOf("Lin Shidong", "Sun Yingsha",
            "Tomokazu Harimoto", "Mima Ito", "Match 2", "Match 3", "Ma Long")))
    }

    @Test
    fun rubbersOfATeamMatchShowTheirGamesAndOpenTheMatchCentre() {
        AppHost.loadCountries()
        // the intent of a team table's result button (GroupDetailsRowClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), IndividualMatcheslActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2629").putExtra("teamMatchId", "XTTEAM-G1-1")
            .putExtra("countryOneRank", "1").putExtra("countryTwoRank", "2")
        val activity = Robolectric.buildActivity(IndividualMatcheslActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.individualMatchesList)
        AppHost.idleUntil { list.childCount > 0 }
        // The header joins the two country names with " v ".
        assertEquals("China v Japan", activity.findViewById<TextView>(R.id.countriesNames).text.toString())
        val rows = ViewTexts.rows(list)
        // Rows 0 to 2 are the tie heading and both teams, compared without their first text. Rows
        // 3 to 8 are the individual matches header and each rubber with its player rows, where a
        // singles row has an empty first name text.
        assertEquals(listOf(listOf("T1"), listOf("China", "2"), listOf("Japan", "1"), listOf("INDIVIDUAL MATCHES"), listOf("Match 1", "Result"),
            listOf("Lin Shidong", "Sun Yingsha", "3", "11", "9", "11", "11", "", "", ""), listOf("Tomokazu Harimoto", "Mima Ito", "1", "8", "11", "6", "9", "", "", ""),
            listOf("Match 2", "Result"), listOf("", "Sun Yingsha", "2", "11", "8", "9", "11", "7", "", "")),
            listOf(rows[0].drop(1), rows[1].drop(1), rows[2].drop(1)) + rows.subList(3, 9))

        // the doubles and the singles rubbers open the match centre as such
        val doubles = list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults)
        val singles = list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults)
        // Each click is followed at once by reading the next started intent, so the intents stay
        // in the order of the buttons.
        val opened = listOf(doubles, singles).map { it.performClick(); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(EventMatchActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(listOf("XT-R1", "XT-R2"), opened.map { it.getStringExtra("MATCH_ID") })
        // The doubles rubber sets IS_DOUBLE_ITEM to true and the singles rubber to false.
        assertEquals(listOf(true, false), opened.map { it.getBooleanExtra("IS_DOUBLE_ITEM", false) })
        assertEquals(listOf("2629"), opened.map { it.getStringExtra("EVENT_ID") }.distinct())
    }

    @Test
    fun groupsWithoutMatchesShowTheirStandings() {
        AppHost.loadCountries()
        // Removes the matches from group G1 of MS and XT, so both detail screens load standings
        // only.
        server.collection("groups").map { it.asJsonObject }.filter { it.get("type").asString == "G1" &&
            it.get("subEventCode").asString in listOf("MS", "XT") }.forEach { it.remove("matches") }
        val (_, singles) = openGroup(groupIntent("MS", "G1"))
        assertEquals(listOf(listOf("GROUP STANDINGS"), listOf("1", "Ma Long", "2-0", "4", "Q")), ViewTexts.rows(singles).take(2))
        // With no matches the singles list has no MATCHES header.
        assertFalse(ViewTexts.rows(singles).contains(listOf("MATCHES")))

        val intent = Intent(RuntimeEnvironment.getApplication(), TeamsGroupDetailsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2629").putExtra("subEventCode", "XT").putExtra("groupCode", "G1")
        val teams = Robolectric.buildActivity(TeamsGroupDetailsActivity::class.java, intent).setup().get()
        val list = teams.findViewById<RecyclerView>(R.id.matchesList)
        AppHost.idleUntil { list.childCount > 0 }
        // The team list ends at its TEAM MATCHES header, with no tie rows after it.
        assertEquals(listOf(listOf("GROUP POINTS"), listOf("China", "1", "1", "0", "2", "1", "Q"), listOf("Japan", "1", "0", "1", "1", "2", "-"),
            listOf("TEAM MATCHES")), ViewTexts.rows(list))
    }

    @Test
    fun teamMatchInfoAsksForTheTeamMatchOfItsDay() {
        // the intent of a team bracket cell (TeamsBracketsCellRecyclerAdapter.openMatchInfo)
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamsGroupMatchInfoActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventID", "2751").putExtra("matchDate", "2026-01-02")
            .putExtra("teamMatchID", "MTEAM-SF2").putExtra("isQualifier", false)
            .putExtra("firstTeamGamesWon", "2").putExtra("secondTeamGamesWon", "1")
            .putExtra("firsPlayerCountryCode", "JPN").putExtra("secondPlayerCountryCode", "KOR")
        val activity = Robolectric.buildActivity(TeamsGroupMatchInfoActivity::class.java, intent).setup().get()
        AppHost.idleUntil { server.requests().any { it.startsWith("POST events/details ") } }
        // Parses the body of the first events/details request, so each field can be checked apart
        // from its order.
        val body = JsonParser.parseString(server.requests().first { it.startsWith("POST events/details ") }
            .substringAfter("POST events/details ")).asJsonObject
        // The body carries the event, the qualifier flag as text, document code SEN, the match
        // date and the tie id.
        assertEquals(listOf("2751", "false", "SEN", "2026-01-02", "MTEAM-SF2"),
            listOf("eventId", "isQualifier", "documentCode", "date", "team_match_id").map { body.get(it).asString })

        activity.findViewById<View>(R.id.ivGroupDetailsClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h1400dp")
    fun groupMatchNamesStandWholeAt320dp() {
        val (_, singles) = openGroup(groupIntent("MS", "G2"))
        // With a condition that never holds, the call only lets pending layout run before the
        // texts are read.
        AppHost.idleUntil(1) { false }
        // The standings names come first, then the two players of each match, in list order.
        assertEquals(listOf("Lin Shidong", "Jang Woojin", "Lin Shidong", "Tomokazu Harimoto", "Tomokazu Harimoto", "Jang Woojin"),
            ViewTexts.wholeTexts(singles, R.id.playerProfile_tvPlayerFirstName, R.id.playerProfile_tvPlayerSecondName, R.id.secondTeam_tvPlayerSecondName))
        val (_, mixed) = openGroup(groupIntent("XD", "G1"))
        AppHost.idleUntil(1) { false }
        // the standings, then the match's pairs
        assertEquals(listOf("Lin Shidong", "Sun Yingsha", "Truls Moregard", "Mima Ito", "Lin Shidong", "Sun Yingsha", "Truls Moregard", "Mima Ito"),
            ViewTexts.wholeTexts(mixed, R.id.playerProfile_tvPlayerSecondName, R.id.secondTeam_tvPlayerSecondName))
    }

}
