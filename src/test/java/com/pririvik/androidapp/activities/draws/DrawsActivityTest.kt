/*
 * Robolectric tests that drive DrawsActivity and TeamsDrawsActivity against a server that AppHost
 * starts fresh for each test and stops afterwards. Most tests follow one chain of helpers: open
 * builds the activity from the intent the event hub sends and waits for the category list,
 * tapCategory clicks a row, draws waits for the tab's round columns to fill, and column and cell
 * read the RecyclerViews and view holders. Tests check the bracket request bodies the server
 * recorded, the labels, colours and visibilities of the cells, and the intents that cell buttons
 * start. Some tests add bracket records to the server's collection, and they do so before the
 * activity is opened.
 */
package com.pririvik.androidapp.activities.draws

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.DrawsFragment
import com.pririvik.androidapp.activities.bracketsactivity.TeamsDrawsFragment
import com.pririvik.androidapp.activities.bracketsactivity.adapters.TeamsBracketsCellRecyclerAdapter
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.testing.shownTexts
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import standin.server.StandInServer

/**
 * The 411x900 dp screen applies to every test without its own qualifiers. Only attached rows and
 * cells are searched by the helpers, so the screen size decides how many of them exist as
 * children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class DrawsActivityTest {
    /**
     * Assigned in setUp before each test and stopped in tearDown. Tests read its request log and
     * add records to its collections.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Each test gets its own server. Request counts such as bracketRequests().single() are
        // taken against this fresh server.
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The intent the event hub's Draws row sends (EventDetailIntermediateAdapter.openDraws). */
    private fun drawsIntent(eventId: String, qualifier: Boolean) =
        Intent(RuntimeEnvironment.getApplication(), DrawsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", eventId)
            .putExtra("documentCode", "MS-SEN").putExtra(GlobalConstants.IS_QUALIFIER_ITEM, qualifier)

    /**
     * Returns only once categoriesAdapter is set, so callers can tap category rows straight away.
     * The qualifier flag travels as the IS_QUALIFIER_ITEM extra.
     */
    private fun open(eventId: String, qualifier: Boolean): DrawsActivity {
        val activity = Robolectric.buildActivity(DrawsActivity::class.java, drawsIntent(eventId, qualifier)).setup().get()
        AppHost.idleUntil { activity.categoriesAdapter != null }
        return activity
    }

    /** The row of the category list with the label, under the header. */
    private fun tapCategory(activity: DrawsActivity, label: String, header: String = "MAIN DRAW") {
        val list = activity.findViewById<RecyclerView>(R.id.rvTeamsCategories)
        // Only rows laid out as children are seen, so a category off screen cannot be tapped.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The same label can sit under both headers, so the search starts at the header row. With
        // rows [MAIN DRAW, MS, MD, QUALIFYING DRAW, MS] and header QUALIFYING DRAW this gives 3,
        // and the tap lands on the last row. A missing header gives -1, and drop(-1) throws
        // IllegalArgumentException.
        val from = rows.indexOfFirst { header in ViewTexts.of(it) }
        // Throws NoSuchElementException when no row at or after the header holds the label.
        rows.drop(from).first { label in ViewTexts.of(it) }.performClick()
    }

    /**
     * A logged request reads "POST brackets {...}". Cutting after the first space and then after
     * the next one leaves only the JSON body, which is parsed into an object.
     */
    private fun bracketRequests() = server.requests().filter { it.startsWith("POST brackets {") }
        .map { JsonParser.parseString(it.substringAfter(' ').substringAfter(' ')).asJsonObject }

    /** The draws tab at the index once its round columns are up. */
    private fun draws(activity: DrawsActivity, tab: Int, tabs: Int): DrawsFragment {
        // Waits for the expected tab count and for the tab's fragment to have its round pager.
        // Until then getItem or the column count would not be ready.
        AppHost.idleUntil { activity.viewPagerAdapter?.count == tabs && (activity.viewPagerAdapter!!.getItem(tab) as DrawsFragment).pagerAdapter != null }
        val draws = activity.viewPagerAdapter!!.getItem(tab) as DrawsFragment
        // Waits until every round column has at least one laid-out cell, so cell() can find view
        // holders. column() returns an empty RecyclerView while a round fragment has no view, so
        // the wait keeps polling instead of failing.
        AppHost.idleUntil { (0 until draws.pagerAdapter.count).all { column(draws, it).childCount > 0 } }
        return draws
    }

    /**
     * The fallback RecyclerView has no children and no adapter, so it only serves the childCount
     * checks in the waits.
     */
    private fun column(draws: DrawsFragment, n: Int): RecyclerView =
        draws.getBracketsFragment(n)?.view?.findViewById(R.id.rvBracketsColomn) ?: RecyclerView(draws.requireContext())

    /**
     * The !! fails when that adapter position is not laid out in the column.
     */
    private fun cell(draws: DrawsFragment, n: Int, position: Int) =
        column(draws, n).findViewHolderForAdapterPosition(position)!!

    @Test
    fun categoryTapLoadsTheBracketInRoundColumns() {
        val activity = open("2629", false)
        // Each row reads as its list of texts. Header rows hold one text, and category rows hold a
        // code and a label.
        assertEquals(listOf(listOf("MAIN DRAW"), listOf("MS", "Men's Singles"), listOf("MD", "Men's Doubles"),
            listOf("QUALIFYING DRAW"), listOf("MS", "Men's Singles")), ViewTexts.rows(activity.findViewById(R.id.rvTeamsCategories)))

        tapCategory(activity, "Men's Singles")
        val draws = draws(activity, 0, 1)
        // single() requires exactly one bracket request on this test's server, so the tap must not
        // be followed by a second load.
        val request = bracketRequests().single()
        assertEquals("{\"eventId\":\"2629\",\"ageCategory\":\"SEN\",\"isQualifier\":false,\"subEvent\":[\"MS\"]}", request.toString())
        assertEquals("Men's Singles", activity.findViewById<TextView>(R.id.draws_label).text.toString())
        // After a tap the category list is hidden and the label names the chosen category.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutCategories).visibility)
        // one draw: no tab strip
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tabLayout_entries).visibility)

        // One column per round, titled by the fragment's pager.
        assertEquals(listOf("Quarterfinals", "Semifinals", "Final"),
            (0 until draws.pagerAdapter.count).map { draws.pagerAdapter.getPageTitle(it).toString() })
        // rank, name, games won, game scores of each side; the winner's games in the bright colour
        val first = cell(draws, 0, 0) as BracketsCellViewHolder
        // The first side reads "WR", rank, name with a trailing space, games won, then its five
        // game scores. With games 11-7, 9-11, 11-5, 11-8 and 11-6 it has won 4.
        assertEquals(listOf("WR", "2", "Ma Long ", "4", "11", "9", "11", "11", "11"), ViewTexts.of(first.firstMatchLayout).take(9))
        // The second side's texts start at the twelfth text of the layout. They mirror the first
        // side's: rank, name, games won 1, then 7, 11, 5, 8, 6.
        assertEquals(listOf("6", "Jang Woojin ", "1", "7", "11", "5", "8", "6"), ViewTexts.of(first.firstMatchLayout).drop(11).take(8))
        val white = activity.getColor(R.color.White_Color)
        // Games won and each game score are white on the side that won them. Game 2 went 9-11
        // against the first side, so its score2 is not white.
        assertEquals(white, first.tvFirstMatch_firstTeam_totalWin.currentTextColor)
        assertEquals(white, first.tvFirstMatch_firstTeam_score1.currentTextColor)
        assertTrue(first.tvFirstMatch_firstTeam_score2.currentTextColor != white)
        // A retired player's name carries the " (RET)" suffix, and that side shows 0 games won.
        assertEquals(listOf("7", "Lucas Martin  (RET)", "0"), ViewTexts.of((cell(draws, 0, 1) as BracketsCellViewHolder).secondMatchLayout).drop(11).take(3))
    }

    @Test
    fun qualifyingCategoryShowsBothDrawsWithTheirRoundSizes() {
        // a third qualifying match: a qualifying round rounds its cells up, the main draw pairs its matches
        val third = server.collection("brackets").map { it.asJsonObject }.first { it.get("matchId").asString == "MS-Q2" }.deepCopy()
        third.addProperty("matchId", "MS-Q3")
        server.collection("brackets").add(third)
        val activity = open("2629", true)
        tapCategory(activity, "Men's Singles", "QUALIFYING DRAW")
        val qualifying = draws(activity, 0, 2)
        // The qualifying tap sends isQualifier true.
        assertEquals(true, bracketRequests().single().get("isQualifier").asBoolean)
        assertEquals(listOf("Qualifying Draw", "Main Draw"), (0..1).map { activity.viewPagerAdapter!!.getPageTitle(it).toString() })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tabLayout_entries).visibility)
        // a qualifying category opens on its own draw
        assertEquals(0, activity.viewPager.currentItem)
        // Three qualifying matches fill two cells of two match slots each: 3/2 rounded up gives 2.
        assertEquals(listOf(2), (0 until qualifying.pagerAdapter.count).map { column(qualifying, it).adapter!!.itemCount })
        // The second cell has only one match, so its second slot is hidden.
        assertEquals(View.GONE, (cell(qualifying, 0, 1) as BracketsCellViewHolder).secondMatchLayout.visibility)

        activity.viewPager.currentItem = 1
        val main = draws(activity, 1, 2)
        // The main draw has 4 quarterfinals in 2 cells, 2 semifinals in 1 cell, and the final in 1
        // cell.
        assertEquals(listOf(2, 1, 1), (0 until main.pagerAdapter.count).map { column(main, it).adapter!!.itemCount })
        // the final stands alone
        assertEquals(View.GONE, (cell(main, 2, 0) as BracketsCellViewHolder).secondMatchLayout.visibility)
    }

    @Test
    fun savedCategoryIsRestoredAndTheLabelReopensTheList() {
        // The first activity taps Men's Singles under the default MAIN DRAW header. The wait makes
        // sure its bracket request has gone out before the second activity opens.
        tapCategory(open("2629", true), "Men's Singles")
        AppHost.idleUntil { bracketRequests().size == 1 }

        // The second activity is never tapped. It has to load the saved category by itself.
        val again = open("2629", true)
        val draws = draws(again, 0, 1)
        // Both loads ask for MS: the tapped one and the restored one.
        assertEquals(listOf("MS", "MS"), bracketRequests().map { it.getAsJsonArray("subEvent")[0].asString })
        assertEquals(View.GONE, again.findViewById<View>(R.id.layoutCategories).visibility)
        assertEquals("Men's Singles", again.findViewById<TextView>(R.id.draws_label).text.toString())
        // The quarterfinal column holds 2 cells and the semifinal column 1, which makes 3.
        assertEquals(3, column(draws, 0).adapter!!.itemCount + column(draws, 1).adapter!!.itemCount)

        // Tapping categoriesOption shows the list again, with its 5 rows.
        again.findViewById<View>(R.id.categoriesOption).performClick()
        val list = again.findViewById<RecyclerView>(R.id.rvTeamsCategories)
        AppHost.idleUntil { list.isShown && list.childCount == 5 }
        // the saved main-draw category is ticked, not its qualifying namesake
        val ticks = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.ivTick)?.isShown == true }
        assertEquals(listOf(false, true, false, false, false), ticks)

        // Kept by reference so the wait can tell when a new pager adapter replaces the one for
        // singles.
        val before = again.viewPagerAdapter
        tapCategory(again, "Men's Doubles")
        // Without this wait, draws() could read the old singles fragment.
        AppHost.idleUntil { again.viewPagerAdapter !== before }
        val doubles = draws(again, 0, 1)
        assertEquals("Men's Doubles", again.findViewById<TextView>(R.id.draws_label).text.toString())
        // trim drops the trailing spaces the name views carry.
        val names = ViewTexts.of(cell(doubles, 0, 0).itemView).map { it.trim() }
        assertTrue(names.toString(), names.containsAll(listOf("Ma Long", "Lin Shidong", "Tomokazu Harimoto", "Jang Woojin")))
    }

    @Test
    fun cellButtonsOpenTheMatchCentre() {
        // Set before open so the draw can find the entry. With it, the final's first button reads
        // WATCH LIVE.
        GlobalObjects.liveVideosHashMap = linkedMapOf("2629101" to LiveVideosData())
        val activity = open("2629", false)
        tapCategory(activity, "Men's Singles")
        val draws = draws(activity, 0, 1)
        // Column 2 is the final, with a single cell.
        val final = cell(draws, 2, 0) as BracketsCellViewHolder
        assertEquals("WATCH LIVE", final.firstMatch_tableButton.text.toString())
        assertEquals(View.VISIBLE, final.firstMatch_tableButton.visibility)

        val quarter = cell(draws, 0, 0) as BracketsCellViewHolder
        assertEquals("Match Info", quarter.secondMatch_tableButton.text.toString())
        // The second slot of the first quarterfinal cell holds MS-QF2.
        quarter.secondMatch_tableButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EventMatchActivity::class.java.name, opened.component!!.className)
        assertEquals("MS-QF2", opened.getStringExtra("MATCH_ID"))
        assertEquals("2629", opened.getStringExtra("EVENT_ID"))
        assertEquals("#1E90FF", opened.getStringExtra("colorCode"))
        // The default is true, so this also fails if the extra is missing.
        assertFalse(opened.getBooleanExtra("IS_DOUBLE_ITEM", true))
        // the match centre shows the quarterfinal that only the draw holds
        val centre = Robolectric.buildActivity(EventMatchActivity::class.java, opened).setup().get()
        // idleUntil returns whether the condition came true, so the assertion fails on a timeout.
        assertTrue(AppHost.idleUntil { centre.eventMatchAdapter != null })
        // with its round line, and its table and the event's venue
        assertTrue(shownTexts(centre.recyclerView).containsAll(listOf("Men's Singles - Quarterfinals", "#1", "LIN", "4", "#5", "QIU", "2",
            "T2 • OCBC Arena • Singapore,  Singapore")))
    }

    /**
     * All data sets of a column must share one height. single() throws if the heights differ or
     * the column is empty.
     */
    private fun heights(draws: DrawsFragment, n: Int) =
        draws.getBracketsFragment(n).colomnList.map { (it as BracketsCustomDataSet).height }.distinct().single()

    @Test
    @Config(qualifiers = "w411dp-h300dp")
    fun swipingAndScrollingAColumnMovesItsNeighbours() {
        val activity = open("2629", false)
        tapCategory(activity, "Men's Singles")
        val draws = draws(activity, 0, 1)
        // Both dimensions are read in pixels and truncated to Int, as the heights are compared as
        // whole pixels.
        val shrink = activity.resources.getDimension(R.dimen.shrink_value).toInt()
        val expand = activity.resources.getDimension(R.dimen.expand_value).toInt()
        // the round shown is compact, the next ones expanded so that each match sits beside the two it follows
        assertEquals(listOf(shrink, expand, expand), (0..2).map { heights(draws, it) })

        // A fake drag of 95% of the width moves most of the way towards column 1 without settling
        // on it.
        draws.viewPager.beginFakeDrag()
        draws.viewPager.fakeDragBy(-0.95f * draws.viewPager.width)
        // Mid-drag, the current column shrinks below shrink and the next one takes shrink, while
        // the third stays expanded. If shrink were 100 px, the first would be 100/1.9 = 52.6,
        // which truncates to 52.
        assertEquals(listOf((shrink / 1.9).toInt(), shrink, expand), (0..2).map { heights(draws, it) })
        draws.viewPager.endFakeDrag()
        // After the drag ends, the pager jumps to column 1 without animation, so the scroll below
        // starts from a settled page.
        draws.viewPager.setCurrentItem(1, false)
        AppHost.idleUntil { draws.viewPager.currentItem == 1 }

        // Only column 1 is scrolled. The wait then polls until column 0 follows.
        column(draws, 1).scrollBy(0, 40)
        AppHost.idleUntil { column(draws, 0).computeVerticalScrollOffset() > 0 }
        // Each column ends at the same 40 px offset, so the neighbours follow the scrolled column
        // pixel for pixel.
        assertEquals(listOf(40, 40, 40), (0..2).map { column(draws, it).computeVerticalScrollOffset() })
    }

    /**
     * Copies a stored match into event 2751's MT sub-event under a new id and round, with order 0.
     * The copy is deep, so the source record stays as it was.
     */
    private fun copyMatch(from: String, id: String, round: String) {
        val match = server.collection("brackets").map { it.asJsonObject }.first { it.get("matchId").asString == from }.deepCopy()
        match.addProperty("eventId", "2751")
        match.addProperty("subEvent", "MT")
        match.addProperty("round", round)
        match.addProperty("order", 0)
        match.addProperty("matchId", id)
        server.collection("brackets").add(match)
    }

    @Test
    @Config(qualifiers = "w411dp-h300dp")
    fun teamMatchesInTheseDrawsOpenTheTeamMatchInfo() {
        AppHost.loadCountries()
        // a first round of four team cells and four cells of other matches
        (1..8).forEach { copyMatch("MTEAM-SF1", "MTEAM-R16-$it", "R16") }
        (9..16).forEach { copyMatch("MS-QF1", "MT-R16-$it", "R16") }
        val activity = open("2751", false)
        tapCategory(activity, "Men's Teams")
        val draws = draws(activity, 0, 1)

        // a cell of other matches that takes the place of a team cell keeps its ranks and game scores
        val cells = column(draws, 0)
        // With no view cache, holders that scroll out are recycled and rebound to other cells.
        // This is how a holder used for a team cell comes to show another match.
        cells.setItemViewCacheSize(0)
        (0..7).forEach { cells.scrollToPosition(it); AppHost.idleUntil { cells.findViewHolderForAdapterPosition(it) != null } }
        val other = cells.findViewHolderForAdapterPosition(7) as BracketsCellViewHolder
        // The rebound singles cell shows its rank and game-score views again instead of keeping a
        // team cell's hidden ones.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(other.firstMatch_firstTeam_firstPlayerRank.visibility,
            other.tvFirstMatch_firstTeam_score1.visibility))

        val semi = cell(draws, 1, 0) as BracketsCellViewHolder
        // Team cells show totals only, so per-game scores are hidden.
        assertEquals(View.GONE, semi.tvFirstMatch_firstTeam_score1.visibility)
        semi.firstMatch_tableButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupMatchInfoActivity::class.java.name, opened.component!!.className)
        // The games won and country codes travel as strings.
        assertEquals(listOf("2751", "MTEAM-SF1", "3", "1", "CHN", "GER"), listOf("eventID", "teamMatchID",
            "firstTeamGamesWon", "secondTeamGamesWon", "firsPlayerCountryCode", "secondPlayerCountryCode").map { opened.getStringExtra(it) })
        // Only the date part, in yyyy-MM-dd form, is passed.
        assertTrue(opened.getStringExtra("matchDate")!!.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        assertFalse(opened.getBooleanExtra("isQualifier", true))
    }

    @Test
    fun teamDrawsShowGroupStageAndMainDrawWithTeamTotals() {
        AppHost.loadCountries()
        // the intent of the event hub's Draws row for the team event (EventDetailIntermediateAdapter.openTeamsDraws)
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamsDrawsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2751")
            .putExtra("documentCode", "MT-SEN").putExtra(GlobalConstants.IS_QUALIFIER_ITEM, true)
        // TeamsDrawsActivity is opened with the qualifier extra true.
        val activity = Robolectric.buildActivity(TeamsDrawsActivity::class.java, intent).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvTeamsCategories)
        // Three category rows must be attached before the row can be found.
        AppHost.idleUntil { categories.childCount == 3 }
        ViewTexts.row(categories, "Men's Teams").performClick()

        // The activity opens on tab 1, the main draw.
        AppHost.idleUntil { activity.viewPagerAdapter?.count == 2 && activity.viewPager.currentItem == 1 }
        // Even though the intent says qualifier, this request asks for isQualifier false.
        assertTrue(server.requests().any { it.startsWith("POST brackets {") &&
            it.endsWith("{\"eventId\":\"2751\",\"ageCategory\":\"SEN\",\"isQualifier\":false,\"subEvent\":[\"MT\"]}") })
        assertEquals(listOf("Group Stage", "Main Draw"), (0..1).map { activity.viewPagerAdapter!!.getPageTitle(it).toString() })
        assertEquals("Men's Teams", activity.findViewById<TextView>(R.id.tvTeamsCategoriesLabel).text.toString())
        val main = activity.viewPagerAdapter!!.getItem(1) as TeamsDrawsFragment
        // Both round fragments need their views, because the test reads the semifinal and final
        // columns.
        AppHost.idleUntil { main.pagerAdapter != null && main.getBracketsFragment(1)?.view != null }
        assertEquals(listOf("Semifinals", "Final"), (0..1).map { main.pagerAdapter.getPageTitle(it).toString() })
        val cells = main.getBracketsFragment(0).requireView().findViewById<RecyclerView>(R.id.rvBracketsColomn)
        AppHost.idleUntil { cells.childCount == 1 }
        val semis = cells.findViewHolderForAdapterPosition(0) as BracketsCellViewHolder

        // totals only, the winner's in white
        assertEquals(listOf("China ", "3", "Germany ", "1"), ViewTexts.of(semis.firstMatchLayout).filter { it.isNotEmpty() && it != "-" }.take(4))
        assertEquals(View.GONE, semis.tvFirstMatch_firstTeam_score1.visibility)
        assertEquals(activity.getColor(R.color.White_Color), semis.tvFirstMatch_firstTeam_totalWin.currentTextColor)
        // The losing side's total is in the 70% white colour.
        assertEquals(activity.getColor(R.color.White_70percent), semis.tvFirstMatch_secondTeam_totalWin.currentTextColor)
        // In this cell, the first match's button reads Match Info and the second's reads LIVE.
        assertEquals(listOf("Match Info", "LIVE"), listOf(semis.firstMatch_tableButton.text.toString(), semis.secondMatch_tableButton.text.toString()))

        // a match not yet played has no button
        val final = main.getBracketsFragment(1).requireView().findViewById<RecyclerView>(R.id.rvBracketsColomn)
        AppHost.idleUntil { final.childCount == 1 }
        // The final's button is hidden.
        assertEquals(View.GONE, (final.findViewHolderForAdapterPosition(0) as BracketsCellViewHolder).firstMatch_tableButton.visibility)

        semis.secondMatch_tableButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupMatchInfoActivity::class.java.name, opened.component!!.className)
        // matchDate is compared with the record's own date through dayOf.
        assertEquals(listOf("2751", "MTEAM-SF2", "2", "1", "JPN", "KOR", "#1E90FF", dayOf("MTEAM-SF2")), listOf("eventID", "teamMatchID",
            "firstTeamGamesWon", "secondTeamGamesWon", "firsPlayerCountryCode", "secondPlayerCountryCode", "colorCode", "matchDate")
            .map { opened.getStringExtra(it) })

        // a group-stage match opens with its own date
        val groupStage = activity.viewPagerAdapter!!.getItem(0) as TeamsDrawsFragment
        AppHost.idleUntil { groupStage.pagerAdapter != null && groupStage.getBracketsFragment(0)?.view != null }
        val groupCells = groupStage.getBracketsFragment(0).requireView().findViewById<RecyclerView>(R.id.rvBracketsColomn)
        AppHost.idleUntil { groupCells.childCount == 1 }
        (groupCells.findViewHolderForAdapterPosition(0) as BracketsCellViewHolder).secondMatch_tableButton.performClick()
        val group = shadowOf(activity).nextStartedActivity
        // The group-stage match passes its own id and date, not the main draw's.
        assertEquals(listOf("MTEAM-G2-1", dayOf("MTEAM-G2-1")), listOf(group.getStringExtra("teamMatchID"), group.getStringExtra("matchDate")))

        // the cell reused for a team without a name shows "-", not the team it showed before
        val adapter = cells.adapter as TeamsBracketsCellRecyclerAdapter
        // The name field is cleared on the adapter's data, and the same holder is bound again
        // directly.
        adapter.dataList!![0].firstMatch_firstTeam_firstPlayerFirstName = null
        adapter.onBindViewHolder(semis, 0)
        // Rebinding with a null name writes "-" into the name view rather than leaving the earlier
        // team's text.
        assertEquals("-", semis.firstMatch_firstTeam_firstPlayerLastName.text.toString())
    }

    /**
     * Keeps the text before the first 'T', which is the date part of an ISO date-time.
     */
    private fun dayOf(matchId: String) = server.collection("brackets").map { it.asJsonObject }
        .first { it.get("matchId").asString == matchId }.get("matchDate").asString.substringBefore('T')

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h1400dp")
    fun drawnNamesStandWholeAt320dp() {
        val activity = open("2629", false)
        tapCategory(activity, "Men's Singles")
        // The condition never holds, so this only lets time pass up to the given limit, giving
        // layout a chance to settle.
        AppHost.idleUntil(1) { false }
        val singles = column(draws(activity, 0, 1), 0)
        // wholeTexts reads the listed name views across the column's cells and expects each name
        // in full.
        assertEquals(listOf("Ma Long", "Jang Woojin", "Lin Shidong", "Dang Qiu", "Tomokazu Harimoto", "Rafael Costa", "Truls Moregard",
            "Lucas Martin  (RET)"), ViewTexts.wholeTexts(singles, R.id.tvFirstTeam_firstPlayerLastName, R.id.tvFirstTeam_secondPlayerLastName,
            R.id.secondMatch_playerProfile_tvPlayerSecondName, R.id.secondMatch_secondTeam_playerProfile_tvPlayerSecondName))

        activity.findViewById<View>(R.id.categoriesOption).performClick()
        val categories = activity.findViewById<RecyclerView>(R.id.rvTeamsCategories)
        // The list is reopened and the wait lasts until all 5 rows are shown.
        AppHost.idleUntil { categories.isShown && categories.childCount == 5 }
        val before = activity.viewPagerAdapter
        tapCategory(activity, "Men's Doubles")
        // Waits for the doubles pager to replace the singles one before the columns are read.
        AppHost.idleUntil { activity.viewPagerAdapter !== before }
        val doubles = column(draws(activity, 0, 1), 0)
        AppHost.idleUntil(1) { false }
        // Doubles cells hold two players per side in each of two matches, hence the eight name
        // view ids.
        assertEquals(listOf("Ma Long", "Lin Shidong", "Truls Moregard", "Dang Qiu", "Tomokazu Harimoto", "Jang Woojin", "Lucas Martin",
            "Paul Girard"), ViewTexts.wholeTexts(doubles, R.id.playerProfile_tv1stTeamFirstPlayer1stLastName,
            R.id.playerProfile_tv1stTeamSecondPlayer1stLastName, R.id.playerProfile_tv1stTeamFirstPlayer2ndLastName,
            R.id.playerProfile_tv1stTeamSecondPlayer2ndLastName, R.id.playerProfile_tvPlayer2ndTeamFirstPlayer1stLastName,
            R.id.playerProfile_tvPlayer2ndTeamSecondPlayer1stLastName, R.id.playerProfile_tvPlayer2ndTeamFirstPlayer2ndLastName,
            R.id.playerProfile_tvPlayer2ndTeamSecondPlayer2ndLastName))
    }

}
