/*
 * Tests MelvoZoActivity, a list of players with a tick box per row marking the user's favourites,
 * and the profile tab that lists those favourites. setUp signs a user in and writes the same two
 * favourites both to the server's user_favorite_players collection and to the session preferences,
 * so the first ticks and the server agree. The tests open the screen, wait for rows, toggle boxes
 * with tick, then press save or cancel. After that they compare the PUT requests and what is left
 * in the collection. Later tests also cover paging on scroll, pull to refresh, search and a failed
 * save.
 */
package com.pririvik.androidapp.activities.favoriteplayeractivity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZo
import com.pririvik.androidapp.networkutility.ServiceHost
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.utils.UserSessionPreference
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
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MelvoZoActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        // Signed in as the registered user, whose favourites are Sun Yingsha and Mima Ito.
        UserSessionPreference.getInstance().setProfileDetails(listOf(UsersModel().apply {
            email = "player.one@example.com"
            userId = "u-0001"
            AD_ID = "ad-0001"
        }))
        val favourites = arrayListOf<MelvoZo>()
        // Emptied first so that only the two players added below are favourites, whatever the
        // collection held before.
        server.collection("user_favorite_players").apply { while (size() > 0) remove(0) }
        for ((id, name) in listOf("1003" to "SUN Yingsha", "1004" to "ITO Mima")) {
            // One hand-built JSON string feeds both the server collection and the MelvoZo object
            // saved to preferences, so both sides hold identical data; nationality is picked by
            // id.
            val item = "{\"adId\":\"ad-0001\",\"ittfid\":\"$id\",\"fullName\":\"$name\",\"gender\":\"F\",\"nationality\":\"${if (id == "1003") "CHN" else "JPN"}\"}"
            server.collection("user_favorite_players").add(JsonParser.parseString(item))
            favourites.add(com.google.gson.Gson().fromJson(item, MelvoZo::class.java))
        }
        // The screen reads the starting ticks from preferences, so these must match the server
        // collection written above.
        UserSessionPreference.getInstance().saveUserFavoritePlayers(favourites)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Trimmed so that padding whitespace in row texts does not affect comparisons.
     */
    private fun texts(view: View) = ViewTexts.of(view).map { it.trim() }

    private fun open(): MelvoZoActivity {
        val activity = Robolectric.buildActivity(MelvoZoActivity::class.java).setup().get()
        // Rows arrive after an asynchronous POST, so this waits until at least one row is laid
        // out.
        assertTrue(AppHost.idleUntil { activity.rvPlayersList.childCount > 0 })
        return activity
    }

    private fun row(activity: MelvoZoActivity, name: String): View {
        val list = activity.rvPlayersList
        // Only rows attached to the RecyclerView are searched; first throws if no visible row
        // shows the name.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }
    }

    /** A tap on a row's tick box, as the user's finger makes it (pressed while it clicks). */
    private fun tick(activity: MelvoZoActivity, name: String) {
        val box = row(activity, name).findViewById<CheckBox>(R.id.cbCountry)
        box.isPressed = true
        box.performClick()
        // Cleared afterwards so a recycled row view is not left in the pressed state.
        box.isPressed = false
    }

    /**
     * The ittfid of every favourite left in the server collection, that is, the state after the
     * PUTs were applied.
     */
    private fun favourites() = server.collection("user_favorite_players").map { StandInServer.text(it.asJsonObject, "ittfid") }

    @Test
    fun savingPutsEachChangedPlayerAndCloses() {
        val activity = open()
        // The first load is a POST to the candidates path whose body begins with timeOfRequest.
        assertTrue(server.requests().any { it.startsWith("POST players/favorites/candidates/2000/1 {\"timeOfRequest\"") })
        assertTrue(texts(activity.rvPlayersList).containsAll(listOf("MA Long", "HARIMOTO Tomokazu", "SUN Yingsha", "ITO Mima")))
        assertTrue(row(activity, "SUN Yingsha").findViewById<CheckBox>(R.id.cbCountry).isChecked)
        assertFalse(row(activity, "MA Long").findViewById<CheckBox>(R.id.cbCountry).isChecked)
        // compoundDrawables[0] is the start-side drawable; a favourite row shows one next to its
        // category.
        assertTrue(row(activity, "SUN Yingsha").findViewById<TextView>(R.id.tvCategory).compoundDrawables[0] != null)

        tick(activity, "MA Long")            // added
        tick(activity, "SUN Yingsha")        // unticked, then ticked again: kept
        tick(activity, "SUN Yingsha")
        tick(activity, "ITO Mima")           // removed
        // Save shows the spinner at once, and the screen finishes only after the updates complete.
        activity.findViewById<View>(R.id.tvSave).performClick()
        assertEquals(View.VISIBLE, activity.progressBar!!.visibility)
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        val puts = server.requests().filter { it.startsWith("PUT users/favorite-players/update") }
        // Three players were tapped and three PUTs are expected, the player tapped twice included.
        // They are compared as a set since they may arrive in any order, using only the query
        // between ? and the space before the body.
        assertEquals(setOf("isFavorite=false&user_adid=ad-0001&playerID=1001", "isFavorite=false&user_adid=ad-0001&playerID=1003",
            "isFavorite=true&user_adid=ad-0001&playerID=1004"), puts.map { it.substringAfter("?").substringBefore(" ") }.toSet())
        // Afterwards the player tapped twice is still a favourite, the added one is present and
        // the unticked one is gone.
        assertEquals(setOf("1003", "1001"), favourites().toSet())
    }

    @Test
    fun anUntickedFavouriteStaysUntickedWhenItsRowIsBoundAgain() {
        val activity = open()
        tick(activity, "ITO Mima")
        // Rebinding every row checks that the unticked state lives in the adapter's data, not only
        // in the CheckBox that was clicked.
        activity.rvPlayersList.adapter!!.notifyDataSetChanged()
        // A bounded idle with a condition that never holds, so the rebind has run before the box
        // is read.
        AppHost.idleUntil(1) { false }
        assertFalse(row(activity, "ITO Mima").findViewById<CheckBox>(R.id.cbCountry).isChecked)
        activity.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        // Only the favourite that was left alone remains after saving.
        assertEquals(setOf("1003"), favourites().toSet())
    }

    @Test
    fun moreOnScrollingRefreshSearchAndCancel() {
        val activity = open()
        // Scrolling to the last item asks for more candidates, seen as a POST to a different
        // candidates path.
        activity.rvPlayersList.scrollToPosition(activity.rvPlayersList.adapter!!.itemCount - 1)
        assertTrue(AppHost.idleUntil { server.requests().any { it.startsWith("POST players/favorites/candidates/400/2") } })

        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.playersListSwipeRefreshLayout)
        // mListener is private in SwipeRefreshLayout, so it is read by reflection to fire a
        // refresh without a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh sends its own candidates request.
        assertTrue(AppHost.idleUntil { server.requests().any { it.startsWith("POST players/favorites/candidates/200/1") } })

        // Submitting the query posts its text in the body of the search request.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("MA Long", true)
        assertTrue(AppHost.idleUntil { server.requests().contains("POST players/search {\"text\":\"MA Long\"}") })

        // Cancel finishes at once and sends no PUT, even with nothing changed.
        activity.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(server.requests().any { it.startsWith("PUT") })
    }

    @Test
    fun aFailedSaveStopsTheSpinner() {
        val activity = open()
        tick(activity, "MA Long")
        // Pointing the service host at a local port with nothing listening makes the save fail,
        // and the spinner must still be hidden.
        System.setProperty(ServiceHost.PROPERTY, "http://127.0.0.1:1")
        activity.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(AppHost.idleUntil { activity.progressBar!!.visibility == View.GONE })
        // The failed save leaves the collection without the player that was ticked.
        assertFalse(favourites().contains("1001"))
    }

    @Test
    fun theProfileTabListsTheFavouritesAndOneOpensItsProfile() {
        // The favourites GET is routed to filter the collection by the path segment after the
        // endpoint, so the profile tab sees this user's two players.
        server.route("GET", "users/favorite-players") { r, srv ->
            StandInServer.Reply.of(srv.select("user_favorite_players") { StandInServer.text(it, "adId") == r.rest(0) })
        }
        // This route extra makes HomeActivity open on its profile tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("NAVIGATION_ROUTE", "ROUTE_TO_PROFILE")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rvFavoritePlayers)
        // The list may be null until the tab is inflated, hence the null check inside the wait.
        assertTrue(AppHost.idleUntil { list != null && texts(list).contains("ITO Mima") })
        assertTrue(texts(list).contains("SUN Yingsha"))
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("ITO Mima") }.performClick()
        // Tapping a favourite starts the profile screen with that player's ittfid as PLAYER_ID.
        val profile = shadowOf(home).nextStartedActivity
        assertEquals(PlayerProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("1004", profile.getStringExtra("PLAYER_ID"))
    }
}
