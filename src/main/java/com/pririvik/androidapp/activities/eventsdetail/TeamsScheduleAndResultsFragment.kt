/*
 * Shows one event's team match schedule and results inside TeamsScoresAndScheduleActivity, with a
 * date strip, status chips, a filter screen and live score updates. onViewCreated binds the views,
 * tints them with the event's colour code, registers four LiveData observers that are each handed
 * this fragment, and starts the first load. Chip taps, calendar taps, filter results and the close
 * button all end in setupMatchList, which rebuilds the list adapter and renews the AppSync match
 * subscriptions. Each subscription update reaches updateScoreObjectFromAppSync, which either
 * patches the scores of one row in recentMatches or cancels the subscriptions and reloads the
 * selected date through EventsViewModel. Public fields such as recentMatches, calendarDates and
 * eventsDetailModel are read in this file but are not assigned in it.
 */
package com.pririvik.androidapp.activities.eventsdetail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonArray
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity
import com.pririvik.androidapp.activities.eventmatchactivity.MatchesViewModel
import com.pririvik.androidapp.activities.eventsdetail.adapters.CalenderDateRecyclerAdapter
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventEntriesAdapter
import com.pririvik.androidapp.activities.eventsdetail.adapters.TeamsEventDetailAdapter
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.activities.eventsdetail.listeners.OnCalendarItemSelected
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDates
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.activities.scoresandschedule.TeamsScoresAndScheduleActivity
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import app.eventsdetail.listeners.DrawsClickListener
import app.eventsdetail.listeners.EventDatesObserver
import app.eventsdetail.listeners.ScheduleGamesObserver
import app.eventsdetail.listeners.TeamsDatesClickListener
import app.eventsdetail.listeners.TeamsEntriesObserver
import app.eventsdetail.listeners.TeamsScheduleDateObserver
import java.util.ArrayList
import java.util.HashMap

/**
 * Covers the unchecked cast of the serialized filter map read back in onActivityResult.
 */
@Suppress("UNCHECKED_CAST")
class TeamsScheduleAndResultsFragment : Fragment(), IAdapterClicked, OnCalendarItemSelected {

    var entriesHeaderLayout: ConstraintLayout? = null
    var calendarLayout: ConstraintLayout? = null
    var entriesLayout: ConstraintLayout? = null
    var chipGroup: ChipGroup? = null
    var allChip: Chip? = null
    var upcomingChip: Chip? = null
    var liveChip: Chip? = null
    var completedChip: Chip? = null
    /**
     * Set to true by the Upcoming, Live and Completed chips and to false by All. When true,
     * setupMatchList renews the subscriptions even if scoresLoaded is false.
     */
    var isFilterActive: Boolean? = null
    var noScheduleText: TextView? = null
    var filterModels: ArrayList<EventsFilterModel>? = null
    /**
     * Keyed by filter label; filterMatches looks for the keys "Live" and "Upcoming". It starts
     * null, so the clear() calls on it do nothing until onActivityResult assigns the map returned
     * by the filter screen.
     */
    var selectedFilters: HashMap<String?, EventsFilterModel?>? = null
    var filterResultsLayout: ConstraintLayout? = null
    private var filterResultsText: TextView? = null
    private var closeImage: ImageView? = null
    private var backImage: ImageView? = null
    private var headerText: TextView? = null
    private var doubleCheck = 0
    var isQualifierItem = false
    /**
     * Rows that live updates are matched against by matchIDForScoreComponent. Each row's
     * scoresRowsList is read at index 0 for the first team and index 1 for the second.
     */
    var recentMatches: ArrayList<RecentMatchesModel>? = null
    var isScoreBugItem = false
    var calendarDates: ArrayList<EventsDates>? = null
    /**
     * Assigned in onViewCreated. Any earlier call through it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventsViewModel: EventsViewModel
    var scheduleActivity: TeamsScoresAndScheduleActivity? = null
    /**
     * Holds only the most recently started call. subscriptionCalls keeps every call that
     * cancelSubscriptions has to reach.
     */
    private var subscriptionCall: AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>? = null
    lateinit var matchesViewModel: MatchesViewModel
    /**
     * Created in onViewCreated. Until then the add in subscribeMatchUpdates is skipped by the safe
     * call. cancelSubscriptions cancels the entries but leaves them in the list.
     */
    private var subscriptionCalls: ArrayList<AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>>? = null
    lateinit var scoreLinearLayoutManager: LinearLayoutManager
    lateinit var eventLayoutManager: LinearLayoutManager
    var isFilterApplied = false
    /**
     * Replaced by a new instance on each setupMatchList call. updateScoreObjectFromAppSync
     * notifies whichever instance is current, so setupMatchList must have run before the first
     * score patch arrives.
     */
    lateinit var eventDetailRecyclerAdapter: TeamsEventDetailAdapter
    lateinit var calendarAdapter: CalenderDateRecyclerAdapter
    lateinit var entriesAdapter: EventEntriesAdapter
    var scoreRecyclerView: RecyclerView? = null
    var datesRecyclerView: RecyclerView? = null
    private var countryFlag: ImageView? = null
    var monthDropDown: TextView? = null
    private var nextMonth: TextView? = null
    private var previousMonth: TextView? = null
    private var backText: TextView? = null
    var progressBar: ProgressBar? = null
    var eventDetails: EventDetails? = null
    var eventsDetailModel: EventsDetailCustomModel? = null
    var bracketsButton: Button? = null
    var eventsData: EventsData? = null
    /**
     * Maps a formatted date label, as shown in monthDropDown, to its index in calendarDates.
     * navigateCalendarDate looks up the current index by the dropdown's text.
     */
    var dateIndexes = HashMap<String, Int>()
    private var logTag = "APPSYNC_"
    private var bracketsAvailable: Boolean? = false
    private var isEntriesAvailable: Boolean? = false
    var isLiveEnabled: Boolean? = false
    var isCompletedEnabled: Boolean? = false
    /**
     * When false, setupMatchList only cancels subscriptions and does not start new ones, unless
     * isFilterActive is true.
     */
    var scoresLoaded: Boolean? = false
    /**
     * Sent as the request code for the filter screen, and also compared with the result code in
     * onActivityResult. Result code 2002 is handled there as a reset of the filters.
     */
    var filterRequestCode = 2001
    /**
     * The actual date value last requested. A live-to-completed or upcoming-to-live change reloads
     * this same date.
     */
    var selectedDate: String? = ""
    var selectedPosition = 0
    /**
     * Set from the event type in onViewCreated. Every Color.parseColor call in this class needs it
     * to be a colour string that parseColor accepts, such as #RRGGBB; otherwise parseColor throws
     * IllegalArgumentException.
     */
    var colorCode: String? = ""

    /**
     * A status change of the match (live -> completed or upcoming -> live) reloads the schedule,
     * any other update patches the scores of the matching row in place.
     */
    private fun updateScoreObjectFromAppSync(data: OnCreateMatchUpdatesSubscription.Data?) {
        // A null payload gives a null matchId. No row's id equals null, so such an update ends at
        // the early return below whenever recentMatches is set.
        val matchId = data?.onCreateMatchUpdates()?.matchId()
        var indexT = -1

        // Linear search in which the first row with an equal id wins.
        if (recentMatches != null) {
            for (i in 0 until recentMatches?.size!!) {
                if (recentMatches?.get(i)?.matchIDForScoreComponent.equals(matchId)) {
                    indexT = i
                    break
                }
            }
        }

        // The update belongs to a match that is not in the shown rows, so it is ignored.
        if (indexT == -1 && recentMatches != null) {
            return
        }

        var refreshData = false

        val matches = recentMatches
        // The status branch runs only when the row carries a live flag and the payload carries a
        // status. Otherwise the update is treated as a score change.
        if (matches != null && matches[indexT]?.isLiveGameScoreItemForAppSync != null) {
            if (data?.onCreateMatchUpdates()?.matchStatus() != null) {
                // Example: a row flagged live receives status "completed" (the comparison ignores
                // case). The progress bar is shown, every subscription is cancelled, and
                // selectedDate is fetched again. The score patch below is then skipped because
                // refreshData is true.
                if (recentMatches?.get(indexT)?.isLiveGameScoreItemForAppSync!!) {
                    if (data?.onCreateMatchUpdates()?.matchStatus()!!.equals("Completed", true)) {
                        ThreadUtils.runOnUiThread { progressBar?.visibility = View.VISIBLE }
                        cancelSubscriptions()
                        eventsViewModel.callEventsDetailService(true, eventsData?.eventId, selectedDate, false, isQualifierItem)
                        refreshData = true
                    }
                }
                // The mirror case: a row not flagged live receives "Live". Only one of the two
                // checks can fire, because the flag is either true or false.
                if (!recentMatches?.get(indexT)?.isLiveGameScoreItemForAppSync!!) {
                    if (data?.onCreateMatchUpdates()?.matchStatus()!!.equals("Live", true)) {
                        ThreadUtils.runOnUiThread { progressBar?.visibility = View.VISIBLE }
                        cancelSubscriptions()
                        eventsViewModel.callEventsDetailService(true, eventsData?.eventId, selectedDate, false, isQualifierItem)
                        refreshData = true
                    }
                }
            }
        }

        if (!refreshData) {
            val liveGames = recentMatches
            val score = data?.onCreateMatchUpdates()?.score()
            val firstTeamScoreID = liveGames?.get(indexT)?.scoresRowsList?.get(0)?.firstTeamScoreID
            // The payload's two score entries may come in either order. They are matched by id
            // against the row's first-team id. Example: the row's firstTeamScoreID is "B" and
            // score[0].id() is "A", so score[1] feeds the first team and score[0] feeds the
            // second.
            val isSameOrder = firstTeamScoreID != null && firstTeamScoreID == score?.get(0)?.id()
            val firstTeamScores: ArrayList<GameScoreModel>
            val secondTeamScores: ArrayList<GameScoreModel>

            if (isSameOrder) {
                firstTeamScores = buildGameScores(score, 0)
                secondTeamScores = buildGameScores(score, 1)
            } else {
                firstTeamScores = buildGameScores(score, 1)
                secondTeamScores = buildGameScores(score, 0)
            }

            // The game totals follow the same id match as the game scores above.
            val firstIndex = if (isSameOrder) 0 else 1
            val secondIndex = 1 - firstIndex
            // Totals are written only when gamesWon is present, so an update without a total keeps
            // the value shown before.
            if (score?.get(firstIndex)?.gamesWon() != null) {
                liveGames?.get(indexT)?.scoresRowsList?.get(0)?.firstTeam_totalPoints = score?.get(firstIndex)?.gamesWon().toString()
            }

            if (score?.get(secondIndex)?.gamesWon() != null) {
                liveGames?.get(indexT)?.scoresRowsList?.get(1)?.secondTeam_totalPoints = score?.get(secondIndex)?.gamesWon().toString()
            }

            // Replaces both per-game score lists as a whole rather than merging them, so the row
            // shows exactly what the latest payload carries.
            liveGames?.get(indexT)?.scoresRowsList?.get(0)?.firstTeamScoresArrayList = firstTeamScores
            liveGames?.get(indexT)?.scoresRowsList?.get(1)?.secondTeamScoresArrayList = secondTeamScores

            // Redraws every row, because the adapter is not told which position changed.
            ThreadUtils.runOnUiThread { eventDetailRecyclerAdapter.notifyDataSetChanged() }
        }
    }

    /**
     * Rebuilds the list from the chosen filters in three passes. First, status filters choose
     * which of the live, upcoming and completed data sets to include (all three when none is
     * chosen). Second, competition-type labels drop rows of other types. Third, table labels drop
     * rows at other tables. Rows flagged isEventHeaderItem are never dropped.
     */
    fun filterMatches(selectedFilters: HashMap<String?, EventsFilterModel?>?) {
        val selectedMainFilters = ArrayList<RecentMatchesModel>()
        val sortedFilters = ArrayList<EventsFilterModel?>()

        // Live filters go first, upcoming ones right after them
        if (selectedFilters != null) {
            // HashMap iteration order is not fixed. "Upcoming" goes to the front only when there
            // is no exactly-cased "Live" key; otherwise it is appended in iteration order.
            // Example: keys visited as Completed, Upcoming, Live give [Live, Completed, Upcoming].
            for ((key, value) in selectedFilters) {
                if (key.equals("Live", true)) {
                    sortedFilters.add(0, value)
                    continue
                }
                if (key.equals("Upcoming", true)) {
                    if (selectedFilters.containsKey("Live")) {
                        sortedFilters.add(value)
                    } else {
                        sortedFilters.add(0, value)
                    }
                    continue
                }
                sortedFilters.add(value)
            }
        }

        var isMainFilter = false
        for (i in 0 until sortedFilters.size) {
            // The order of sortedFilters decides the order of the data sets in the list. The live
            // and completed labels are compared with exact case, and the upcoming label ignores
            // case.
            if (sortedFilters[i]?.isMatchStateItem == true) {
                if (sortedFilters[i]?.label.equals(getString(R.string.label_live))) {
                    selectedMainFilters.addAll(eventsDetailModel?.liveGamesDataSet!!)
                    isMainFilter = true
                }
                if (sortedFilters[i]?.label.equals(getString(R.string.label_upcoming), true)) {
                    selectedMainFilters.addAll(eventsDetailModel?.upcomingGamesDataSet!!)
                    isMainFilter = true
                }
                if (sortedFilters[i]?.label.equals(getString(R.string.label_completed))) {
                    selectedMainFilters.addAll(eventsDetailModel?.completedGamesDataSet!!)
                    isMainFilter = true
                }
            }
        }

        // With no status filter, all rows are shown in live, upcoming, completed order before the
        // other filters narrow them.
        if (!isMainFilter) {
            selectedMainFilters.addAll(eventsDetailModel?.liveGamesDataSet!!)
            selectedMainFilters.addAll(eventsDetailModel?.upcomingGamesDataSet!!)
            selectedMainFilters.addAll(eventsDetailModel?.completedGamesDataSet!!)
        }

        val matchesToRemove = ArrayList<RecentMatchesModel>()
        // Used only as a set of the selected competition-type labels.
        val filterTable = HashMap<String?, String?>()
        for (i in 0 until sortedFilters.size) {
            if (sortedFilters[i]?.isCompetitionTypeItem == true) {
                filterTable[sortedFilters[i]?.label] = sortedFilters[i]?.label
            }
        }

        if (filterTable.isNotEmpty()) {
            for (c in 0 until selectedMainFilters.size) {
                // The contains check keeps a row from being queued twice in this pass. The table
                // pass below may queue it again, which removeAll tolerates.
                if (!filterTable.containsKey(selectedMainFilters[c].competitionType) && !matchesToRemove.contains(selectedMainFilters[c]) && !selectedMainFilters[c].isEventHeaderItem) {
                    matchesToRemove.add(selectedMainFilters[c])
                }
            }
        }

        val tableFilters = HashMap<String?, String?>()
        for (i in 0 until sortedFilters.size) {
            if (sortedFilters[i]?.isTableItem == true) {
                tableFilters[sortedFilters[i]?.label] = sortedFilters[i]?.label
            }
        }

        // A row must match a selected table as well as a selected competition type to stay.
        // Example: the filters Singles and Table 1 keep only Singles rows at Table 1, plus the
        // header rows.
        if (tableFilters.isNotEmpty()) {
            for (c in 0 until selectedMainFilters.size) {
                if (!tableFilters.containsKey(selectedMainFilters[c].tableName) && !selectedMainFilters[c].isEventHeaderItem) {
                    matchesToRemove.add(selectedMainFilters[c])
                }
            }
        }

        // removeAll drops every element equal to a queued row, so duplicates in matchesToRemove
        // are harmless.
        selectedMainFilters.removeAll(matchesToRemove)
        setupMatchList(selectedMainFilters)
    }

    /**
     * Stores the date first, so that a later status change from a subscription reloads the same
     * day. Without an applied filter, the chip row comes back and the filter controls are disabled
     * while the new list loads.
     */
    fun refreshEvents(eventID: String?, date: String) {
        selectedDate = date
        eventsViewModel.callEventsDetailService(true, eventID, date, false, isQualifierItem)
        progressBar?.visibility = View.VISIBLE
        if (isFilterApplied) {
            filterResultsLayout?.visibility = View.VISIBLE
            chipGroup?.visibility = View.GONE
        } else {
            filterResultsLayout?.visibility = View.GONE
            chipGroup?.visibility = View.VISIBLE
            disableFilterControls()
        }
    }

    /**
     * The checked look uses the event colour as the background with black text.
     * applyUncheckedChipColors below is its inverse.
     */
    fun applyCheckedChipColors(chip: Chip?) {
        val color = Color.parseColor(colorCode)
        chip?.setChipBackgroundColor(ColorStateList.valueOf(color))
        chip?.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.Black_Color)))
    }

    /**
     * Same flow as onCalendarItemTapped, except that it toggles the host activity instead of
     * resetting the chevron drawable. dates.actual!! throws if the tapped entry has no date.
     */
    fun calendarItemTapped(position: Int) {
        val dates = calendarDates?.get(position)
        monthDropDown?.text = dates?.formatted
        (scheduleActivity as TeamsScoresAndScheduleActivity).toggle()
        refreshEvents(eventsData?.eventId, dates?.actual!!)
    }

    fun applyUncheckedChipColors(chip: Chip?) {
        val color = Color.parseColor(colorCode)
        chip?.setChipBackgroundColorResource(R.color.Black_Color)
        chip?.setTextColor(ColorStateList.valueOf(color))
    }

    /**
     * Passing true freezes the layout and scrolling of the score list; passing false releases
     * them.
     */
    fun disableEnableTouch(isSuppress: Boolean) {
        scoreRecyclerView?.suppressLayout(isSuppress)
    }

    /**
     * IAdapterClicked callback; the position is not used, and the same message is shown for every
     * row.
     */
    override fun displayAlertDialog(position: Int) {
        val builder = AlertDialog.Builder(requireContext(), AlertDialog.THEME_DEVICE_DEFAULT_DARK)
        builder.setMessage("You need to login to view live video.").setCancelable(true).setPositiveButton(getString(R.string.ok_button)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * When scoresRows is non-null, this always returns seven entries, one for each slot 0..6; when
     * it is null, the list is empty. Each played game gets the score of the row selected by `in`,
     * and it is marked the winner when that score beats the other row's score or the other row has
     * no score for that game. Ties get no winner, and unplayed slots get "-". Example: [11, 9, 11]
     * against [7, 11] marks games 0 and 2 as won, and slots 3 to 6 show "-".
     */
    fun buildGameScores(scoresRows: List<OnCreateMatchUpdatesSubscription.Score>?, `in`: Int): ArrayList<GameScoreModel> {
        val scoresList = ArrayList<GameScoreModel>()
        val setCounter: Int? = scoresRows?.get(`in`)?.scoreList()?.size
        for (i in 0..6) {
            if (scoresRows != null) {
                val winnerBalls = GameScoreModel()
                if (i < setCounter!!) {
                    // Assumes exactly two score rows, at indices 0 and 1, and takes the one not
                    // selected.
                    val outIndex = if (`in` == 0) 1 else 0
                    if (scoresRows[outIndex].scoreList()!!.size > i) {
                        val inScore = scoresRows[`in`].scoreList()?.get(i)!!
                        val outScore = scoresRows[outIndex].scoreList()?.get(i)!!
                        if (inScore > outScore) {
                            winnerBalls.setWinner(true)
                        }
                    } else {
                        winnerBalls.setWinner(true)
                    }

                    if (scoresRows[`in`]?.scoreList()?.size!! > i) {
                        winnerBalls.setScore(scoresRows[`in`].scoreList()?.get(i).toString())
                    }
                } else {
                    winnerBalls.setScore("-")
                }
                scoresList.add(winnerBalls)
            }
        }
        return scoresList
    }

    /**
     * Casts the host activity, so it throws ClassCastException if the fragment sits in any other
     * activity. The chip row and the activity's filter button are always disabled together.
     */
    fun disableFilterControls() {
        val tvFilter = (activity as TeamsScoresAndScheduleActivity).tvFilter
        tvFilter?.isEnabled = false
        chipGroup?.setChildrenEnabled(false)
    }

    /**
     * setCancelable(false) is applied to the shown dialog after the builder allowed cancelling.
     * Back presses and outside taps therefore do nothing, and the only way out is OK, which closes
     * the activity.
     */
    fun showNoEntriesDialog() {
        val builder = AlertDialog.Builder(requireContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setMessage("Entries are not available yet, please check later.").setCancelable(true).setPositiveButton(getString(R.string.ok_button)) { dialog, _ ->
            dialog.dismiss()
            activity?.finish()
        }
        val alert = builder.create()
        alert.show()
        alert.setCancelable(false)
    }

    fun enableFilterControls() {
        val tvFilter = (activity as TeamsScoresAndScheduleActivity).tvFilter
        tvFilter?.isEnabled = true
        chipGroup?.setChildrenEnabled(true)
    }

    /**
     * Subscriptions are always rebuilt from eventsDetailModel.gamesList, not from the rows passed
     * in, so a status chip or filter still listens to the whole event. When scoresLoaded and
     * isFilterActive are both true, the first set of subscriptions is cancelled and replaced. Any
     * exception, such as requireContext failing on a detached fragment, is printed, and the
     * previous list stays in place.
     */
    fun setupMatchList(matches: ArrayList<RecentMatchesModel>?) {
        try {
            if (matches == null || matches.isEmpty()) {
                noScheduleText?.visibility = View.VISIBLE
            } else {
                noScheduleText?.visibility = View.GONE
            }

            if (scoresLoaded == false) cancelSubscriptions() else {
                cancelSubscriptions()
                subscribeToMatches(eventsDetailModel?.gamesList)
            }
            if (isFilterActive == true) {
                cancelSubscriptions()
                subscribeToMatches(eventsDetailModel?.gamesList)
            }

            // A new adapter and layout manager are made on every call. Callers therefore swap
            // whole lists rather than update rows.
            eventDetailRecyclerAdapter = TeamsEventDetailAdapter(requireContext(), this, eventsData?.eventId)
            eventDetailRecyclerAdapter.setData(matches)
            eventDetailRecyclerAdapter.setEventDetailObject(eventDetails)
            scoreLinearLayoutManager = LinearLayoutManager(requireContext())

            scoreRecyclerView?.layoutManager = scoreLinearLayoutManager
            scoreRecyclerView?.adapter = eventDetailRecyclerAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subscribes to every live match, then to at most nine further matches of the list.
     */
    fun subscribeToMatches(finalMatches: ArrayList<RecentMatchesModel>?) {
        // Throws NullPointerException if liveGamesList or finalMatches is null, because their
        // sizes are forced with !!.
        val evID = eventsData?.eventId
        val liveMatches = eventsDetailModel?.liveGamesList
        // Used as a set of matchIDs so that no match gets two subscriptions in one pass.
        val matchIdsToSubscribe = HashMap<String, String>()
        for (i in 0 until liveMatches?.size!!) {
            val matchID = liveMatches[i].matchId
            if (!matchIdsToSubscribe.containsKey(matchID)) {
                subscribeMatchUpdates(evID, matchID)
                matchIdsToSubscribe[matchID] = matchID
                Log.d("APPSYNC_MID", matchID)
            }
        }
        var count = 0
        for (i in 0 until finalMatches?.size!!) {
            // count starts at 0 and is checked with <= 8, so up to nine new non-live subscriptions
            // are added. Matches already subscribed as live don't count. Example: if three of the
            // first twelve matches are live, they are skipped here, and the other nine of those
            // twelve are subscribed.
            if (count <= 8) {
                val matchID = finalMatches[i].matchID
                if (!matchIdsToSubscribe.containsKey(matchID)) {
                    subscribeMatchUpdates(evID, matchID)
                    matchIdsToSubscribe[matchID] = matchID
                    count++
                    Log.d("APPSYNC_MID", matchID)
                }
            }
        }
    }

    /**
     * Returns the label for the click listeners to write into monthDropDown, or "" when the
     * calendar or the current index is missing. Example: with five dates (limit 4) and the current
     * index at 4, a forward step changes nothing and returns the same label. A backward step from
     * 2 moves to 1 and reloads that date.
     */
    fun navigateCalendarDate(isForward: Boolean): String? {
        val limit = calendarDates?.size?.minus(1)
        var position = dateIndexes[monthDropDown?.text]
        var changeDate = true

        if (limit == null) {
            return ""
        }
        if (position == null) {
            return ""
        }

        if (position <= limit) {
            if (isForward && position < limit) {
                position += 1
            } else if (!isForward && position != 0) {
                position -= 1
            } else {
                changeDate = false
            }
        } else {
            changeDate = false
        }

        val data = calendarDates?.get(position)

        if (changeDate) {
            val eventID = eventsData?.eventId
            val date = data?.actual!!
            // Asserts that the label is non-null before the reload starts.
            data?.formatted!!
            refreshEvents(eventID, date)
        }

        return data?.formatted
    }

    /**
     * Hides the date strip and restores the downward chevron. Index 2 of compoundDrawables is the
     * end (right) drawable, which is retinted because setCompoundDrawables replaced it with an
     * untinted one.
     */
    fun updateCalendarDrawable() {
        datesRecyclerView?.visibility = View.INVISIBLE

        val parsedColor = Color.parseColor(colorCode)
        monthDropDown?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), R.drawable.chevron_down_orange), null)
        monthDropDown?.compoundDrawables?.getOrNull(2)?.setTint(parsedColor)
    }

    /**
     * Opens one AppSync subscription for a single match of the event. Responses are handed to the
     * UI thread, so updateScoreObjectFromAppSync and the adapter are only touched there. Failures
     * and completion are only logged, and nothing resubscribes.
     */
    fun subscribeMatchUpdates(eventID: String?, matchID: String) {
        val callback = object : AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data> {
            override fun onCompleted() {
                Log.d(logTag, "Completed")
            }

            override fun onFailure(e: ApolloException) {
                val message = e.message
                if (message != null) {
                    Log.e(logTag, message)
                }
                Log.d(logTag, "Failure: " + e.stackTrace)
            }

            override fun onResponse(response: Response<OnCreateMatchUpdatesSubscription.Data>) {
                ThreadUtils.runOnUiThread { updateScoreObjectFromAppSync(response.data()) }
            }
        }

        val subscribe = OnCreateMatchUpdatesSubscription(eventID, matchID)
        val call = ClientFactory.getInstance(scheduleActivity).subscribe(subscribe)

        subscriptionCall = call
        call?.execute(callback)
        subscriptionCalls?.add(subscriptionCall!!)
    }

    /**
     * Each cancel has its own try, so one failing call does not stop the rest from being
     * cancelled.
     */
    fun cancelSubscriptions() {
        if (subscriptionCalls != null) {
            for (i in 0 until subscriptionCalls?.size!!) {
                try {
                    subscriptionCalls?.get(i)?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only the result code is checked: filterRequestCode means filters were applied, and 2002
     * means they were reset. A result without an Intent is ignored entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == filterRequestCode) {
                if (data.getSerializableExtra("FILTERED_DATA") == null || data.getSerializableExtra("FILTERED_DATA") == "") selectedFilters?.clear()

                // If the extra is missing or is not a map, the previous selection is kept. It was
                // already cleared by the line above when the extra was missing.
                selectedFilters = data.getSerializableExtra("FILTERED_DATA") as? HashMap<String?, EventsFilterModel?> ?: selectedFilters

                val matchCount = data.getStringExtra("LABEL_DATA")
                // An empty count means nothing is selected, so the chips come back with All
                // checked. The list is still passed through filterMatches below.
                if (matchCount == null || matchCount.isEmpty()) {
                    filterResultsLayout?.visibility = View.GONE
                    chipGroup?.visibility = View.VISIBLE
                    allChip?.isChecked = true
                    isFilterApplied = false
                } else {
                    isFilterApplied = true
                    chipGroup?.visibility = View.GONE
                    filterResultsLayout?.visibility = View.VISIBLE
                }
                val spannable = GlobalObjects.formatText(matchCount + " matches", "matches")
                filterResultsText?.text = spannable

                filterMatches(selectedFilters)
            }

            // Performs the same reset as the close icon: the full gamesList, All checked, and the
            // filter flag cleared.
            if (resultCode == 2002) {
                filterResultsLayout?.visibility = View.GONE
                chipGroup?.visibility = View.VISIBLE
                setupMatchList(eventsDetailModel?.gamesList)
                selectedFilters?.clear()
                allChip?.isChecked = true
                isFilterApplied = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is any other activity type. A null host gives
        // null.
        scheduleActivity = activity as TeamsScoresAndScheduleActivity?
    }

    /**
     * Tapping a date hides the strip, resets the chevron and reloads the list for that date.
     */
    override fun onCalendarItemTapped(position: Int) {
        val dates = calendarDates?.get(position)
        monthDropDown?.text = dates?.formatted
        updateCalendarDrawable()
        refreshEvents(eventsData?.eventId, dates?.actual!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.parent_event_detail, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the AppSync calls once the fragment is destroyed, so no further updates reach its
        // adapter.
        cancelSubscriptions()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before the observers below can trigger setupMatchList and start
        // subscriptions.
        subscriptionCalls = ArrayList()
        eventsViewModel = ViewModelProviders.of(this).get(EventsViewModel::class.java)
        val homeViewModel: HomeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        matchesViewModel = ViewModelProviders.of(this).get(MatchesViewModel::class.java)

        datesRecyclerView = view.findViewById(R.id.rvDates)
        scoreRecyclerView = view.findViewById(2131363027)
        backImage = view.findViewById(R.id.ivBack)
        headerText = view.findViewById(R.id.tvEventDetailHeader)
        val ticketButton = view.findViewById<Button>(R.id.eventDetails_tvEventTicket)
        val venueInfoButton = view.findViewById<Button>(R.id.eventDetails_tvEventVenueInfo)
        countryFlag = view.findViewById(R.id.eventDetails_ivCountryFlag)
        val eventName = view.findViewById<TextView>(R.id.eventDetails_tvEventTitleChampionship)
        val eventCity = view.findViewById<TextView>(R.id.eventDetails_tvEventTitleCities)
        monthDropDown = view.findViewById(R.id.eventDetails_tvCurrentMonthDropDown)
        backText = view.findViewById(R.id.eventDetails_tvBack)
        progressBar = view.findViewById(R.id.progressBar)
        nextMonth = view.findViewById(R.id.eventDetails_tvNextMonth)
        previousMonth = view.findViewById(R.id.eventDetails_tvPreviousMonth)
        val eventDate = view.findViewById<TextView>(R.id.eventDetails_tvEventSchedule)
        val championshipTitle = view.findViewById<TextView>(R.id.eventDetails_tvEventTitleChampionship)
        val citiesTitle = view.findViewById<TextView>(R.id.eventDetails_tvEventTitleCities)
        val venueTitle = view.findViewById<TextView>(R.id.eventDetails_tvEventTitleVenue)
        bracketsButton = view.findViewById(R.id.btnViewBrackets)
        entriesLayout = view.findViewById(R.id.layoutCalendarEntries)
        datesRecyclerView?.visibility = View.INVISIBLE

        chipGroup = view.findViewById(R.id.chipGroup)
        allChip = view.findViewById(R.id.chip_all)
        upcomingChip = view.findViewById(R.id.chip_upcoming)
        liveChip = view.findViewById(R.id.chip_live)
        completedChip = view.findViewById(R.id.chip_completed)

        noScheduleText = view.findViewById(R.id.tvNoScheduleAvailable)
        filterResultsLayout = view.findViewById(R.id.layoutFilterResults)
        filterResultsText = view.findViewById(R.id.tvFilterResults)

        calendarLayout = view.findViewById(R.id.calendarLayout)
        entriesHeaderLayout = view.findViewById(R.id.entriesHeaderLayout)

        closeImage = view.findViewById(R.id.ivClose)

        val arguments = arguments
        // Event data comes from the host activity, not from the arguments. Without it, no tinting
        // happens and colorCode stays unset.
        eventsData = scheduleActivity?.eventsIntentData

        if (eventsData != null) {
            colorCode = eventsData?.eventType?.colorCode

            val chipColor = Color.parseColor(colorCode)
            liveChip?.setChipStrokeColor(ColorStateList.valueOf(chipColor))
            allChip?.setChipStrokeColor(ColorStateList.valueOf(chipColor))
            completedChip?.setChipStrokeColor(ColorStateList.valueOf(chipColor))
            upcomingChip?.setChipStrokeColor(ColorStateList.valueOf(chipColor))

            liveChip?.setTextColor(ColorStateList.valueOf(chipColor))
            allChip?.setTextColor(ColorStateList.valueOf(chipColor))
            completedChip?.setTextColor(ColorStateList.valueOf(chipColor))
            upcomingChip?.setTextColor(ColorStateList.valueOf(chipColor))

            liveChip?.setChipBackgroundColorResource(R.color.Black_Color)
            allChip?.setChipBackgroundColorResource(R.color.Black_Color)
            completedChip?.setChipBackgroundColorResource(R.color.Black_Color)
            upcomingChip?.setChipBackgroundColorResource(R.color.Black_Color)

            liveChip?.checkedIcon = null
            allChip?.checkedIcon = null
            completedChip?.checkedIcon = null
            upcomingChip?.checkedIcon = null

            // All starts with the checked look, while the other chips keep the outlined, unchecked
            // look set above.
            applyCheckedChipColors(allChip)

            val iconColor = Color.parseColor(colorCode)
            backImage?.backgroundTintList = ColorStateList.valueOf(iconColor)
            monthDropDown?.setTextColor(iconColor)
            previousMonth?.compoundDrawables?.getOrNull(0)?.setTint(iconColor)
            nextMonth?.compoundDrawables?.getOrNull(0)?.setTint(iconColor)
            monthDropDown?.compoundDrawables?.getOrNull(2)?.setTint(iconColor)
        }

        bracketsAvailable = scheduleActivity?.isBracketsDataAvailable
        isEntriesAvailable = scheduleActivity?.isEntriesDataAvailable

        // Entries mode turns the screen into an entry list, hiding the chips, the filter button
        // and the calendar entries layout.
        if (isEntriesAvailable == true) {
            chipGroup?.visibility = View.GONE
            (activity as TeamsScoresAndScheduleActivity).tvFilter?.visibility = View.GONE
            entriesLayout?.visibility = View.GONE
            headerText?.text = "Entry Lists"
        }

        if (bracketsAvailable == false) {
            bracketsButton?.visibility = View.INVISIBLE
        }

        if (arguments != null) {
            isQualifierItem = arguments.getBoolean(GlobalConstants.IS_QUALIFIER_ITEM, false)
            isScoreBugItem = arguments.getBoolean(GlobalConstants.IS_SCORE_BUG_ITEM, false)
        }

        // The data loads as a chain. A match-video response triggers the schedule dates, the selected
        // date triggers the event list, and the event list fills the screen and re-enables the
        // filters.
        eventsViewModel.setEventsData(eventsData, bracketsAvailable, isEntriesAvailable)

        // Each observer is bound to viewLifecycleOwner, so it stops receiving data when this view
        // is destroyed.
        matchesViewModel.observeLiveVideosAPI().observe(viewLifecycleOwner, TeamsScheduleDateObserver(this))
        eventsViewModel.observeEntriesListService().observe(viewLifecycleOwner, TeamsEntriesObserver(this))
        eventsViewModel.observeEventsScheduleDateService().observe(viewLifecycleOwner, EventDatesObserver(this))
        eventsViewModel.observeEventsListService().observe(viewLifecycleOwner, ScheduleGamesObserver(this))

        chipGroup?.setOnCheckedChangeListener { _, _ -> }
        // Selection is made exclusive by hand. Checking one chip unchecks the others, whose
        // listeners then apply the unchecked colours. Unchecking the current chip without checking
        // another leaves the list as it was.
        allChip?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isFilterActive = false
                applyCheckedChipColors(buttonView as Chip?)
                upcomingChip?.isChecked = false
                liveChip?.isChecked = false
                completedChip?.isChecked = false
                setupMatchList(eventsDetailModel?.gamesList)
            } else applyUncheckedChipColors(buttonView as Chip?)
        }
        upcomingChip?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isFilterActive = true
                applyCheckedChipColors(buttonView as Chip?)
                allChip?.isChecked = false
                liveChip?.isChecked = false
                completedChip?.isChecked = false
                setupMatchList(eventsDetailModel?.upcomingGamesDataSet)
            } else applyUncheckedChipColors(buttonView as Chip?)
        }
        liveChip?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isFilterActive = true
                applyCheckedChipColors(buttonView as Chip?)
                allChip?.isChecked = false
                upcomingChip?.isChecked = false
                completedChip?.isChecked = false
                setupMatchList(eventsDetailModel?.liveGamesDataSet)
            } else applyUncheckedChipColors(buttonView as Chip?)
        }
        completedChip?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isFilterActive = true
                applyCheckedChipColors(buttonView as Chip?)
                allChip?.isChecked = false
                upcomingChip?.isChecked = false
                liveChip?.isChecked = false
                setupMatchList(eventsDetailModel?.completedGamesDataSet)
            } else applyUncheckedChipColors(buttonView as Chip?)
        }

        bracketsButton?.setOnClickListener(DrawsClickListener(this))
        monthDropDown?.setOnClickListener(TeamsDatesClickListener(this))
        backText?.setOnClickListener { activity?.finish() }
        // The label returned by navigateCalendarDate, including "", becomes the dropdown text.
        nextMonth?.setOnClickListener { monthDropDown?.text = navigateCalendarDate(true) }
        previousMonth?.setOnClickListener { monthDropDown?.text = navigateCalendarDate(false) }
        closeImage?.setOnClickListener {
            filterResultsLayout?.visibility = View.GONE
            chipGroup?.visibility = View.VISIBLE
            setupMatchList(eventsDetailModel?.gamesList)
            selectedFilters?.clear()
            allChip?.isChecked = true
            isFilterApplied = false
        }
        backImage?.setOnClickListener { }

        // The filter controls stay disabled until loaded data turns them back on.
        disableFilterControls()

        setStatusBarColor()
        selectedFilters?.clear()
        // On a fresh view isFilterApplied is false, so exactly one load starts: the entries
        // service in entries mode, otherwise the match video service with a one-element array of
        // the event id.
        if (!isFilterApplied) {
            if (isEntriesAvailable == true) eventsViewModel.callEntriesService(true, eventsData?.eventId, isQualifierItem, eventsData?.documentCode)
            else {
                val eventIds = JsonArray()
                eventIds.add(eventsData?.eventId)
                matchesViewModel.callMatchVideoService(eventIds)
            }
        }

        // Reads and writes shared GlobalConstants state, so the page shown depends on what other
        // screens set before this view was created.
        if (GlobalConstants.CURRENT_DRAW == 2) {
            GlobalConstants.currentSchedTabSelected = 1
            val tabselected = (activity as TeamsScoresAndScheduleActivity).findViewById<ViewPager>(R.id.viewPager)
            tabselected.setCurrentItem(2, true)
        }
    }

    // Toggles the children of the fragment's chip group
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        val group = chipGroup
        if (group != null) {
            for (index in 0 until group.childCount) {
                group.getChildAt(index).isEnabled = enable
            }
        }
    }

    /**
     * The filter screen gets the options, the current selection and the colour inside a nested
     * bundle under "bundle". Its answer comes back through onActivityResult and is matched by
     * result code.
     */
    fun startFilterActivity() {
        val intent = Intent(this.context, GalveRexActivity::class.java)
        val mBundle = Bundle()
        mBundle.putSerializable("EVENT_DETAIL_FILTER_DATA", filterModels)
        mBundle.putSerializable("SELECTED_EVENTS", selectedFilters)
        mBundle.putString("colorCode", colorCode)
        intent.putExtra("bundle", mBundle)
        startActivityForResult(intent, filterRequestCode)
    }

    /**
     * The IAdapterClicked callbacks below have no behaviour in this fragment.
     */
    override fun itemPosition(position: Int) {
    }

    override fun onBackButtonTapped() {
    }

    override fun scrollToSecondPosition() {
    }

    fun setStatusBarColor() {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
