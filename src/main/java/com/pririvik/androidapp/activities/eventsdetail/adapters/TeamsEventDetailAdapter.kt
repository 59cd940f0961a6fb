/*
 * Feeds a RecyclerView with a flat list of RecentMatchesModel rows for a team event's detail
 * screen. Each row carries boolean flags that pick one of fourteen view types: titles,
 * sub-headers, singles and doubles score cards, venue tables, scheduled table matches, sponsors
 * and rank rows. getItemViewType turns a row's first true flag into a type id, onCreateViewHolder
 * inflates the layout for that id, and onBindViewHolder tests the same flags again to cast and
 * fill the holder, passing doubles, table-event and sponsor rows to their own bind methods. Rows
 * arrive only through setData, which swaps the list reference without telling the RecyclerView, so
 * the caller must send a notify call afterwards. Taps on match buttons and sponsor images go to
 * listener objects that receive this adapter and the bound position, and launchCustomTab opens a
 * URL in a Custom Tab.
 */
package com.pririvik.androidapp.activities.eventsdetail.adapters

import app.ui.eventsdetail.clicklisteners.TeamsEventDetailMatchClickListener
import app.ui.eventsdetail.clicklisteners.TeamsEventDetailSponsorClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.activities.playerprofile.viewholders.DoublesScoreViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.EventHeaderViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.MatchTitleViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.MatchTypeViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.MoreViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.RankRowViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.ScoresViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.SponsorViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.TableEventViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.TableViewHolder
import com.pririvik.androidapp.utils.WTTDateUtils

/**
 * Holds one list of rows and builds one holder per row. The constructor's context is used for
 * inflation, resource lookups, Glide loads and starting the Custom Tab activity, so every bind and
 * every launch depends on it.
 */
class TeamsEventDetailAdapter(
    context: Context,
    iAdapterClicked: IAdapterClicked,
    eventID: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. While this is null, getItemCount reports 0. Every position passed to
     * the type and bind methods indexes this list directly, with no offset for headers.
     */
    internal var data: ArrayList<RecentMatchesModel>? = null
    var eventDetails: EventDetails? = null
    /**
     * Kept as a property so the helper methods and bind code can reach resources and Glide without
     * a parameter.
     */
    val context: Context = context
    val iAdapterClicked: IAdapterClicked = iAdapterClicked
    var eventId: String? = ""
    /**
     * View-type ids are returned by getItemViewType and matched in onCreateViewHolder. Each id
     * must stay distinct, because RecyclerView pools holders by this id, and a clash would hand a
     * holder of one class to a binder that casts to another. Only uniqueness matters, not the
     * numeric order.
     */
    val HEADER_COMPONENT = 0
    val SUB_HEADER_COMPONENT = 1
    val SCORE_COMPONENT = 2
    val TABLE_COMPONENT = 3
    val MORE_MATCHES_COMPONENT = 4
    val DOUBLES_SCORE_COMPONENT = 5
    val TABLE_EVENT_COMPONENT = 6
    val TABLE_EVENT_COMPONENT_CANCELLED = 13
    val TABLE_EVENT_HEADER = 7
    val RANK_COMPONENT = 8
    val RANK_ROW_COMPONENT = 9
    /**
     * The three sponsor ids build the same layout and holder and bind the same way. They differ
     * only as ids, so code outside the adapter that asks for an item's view type can tell the
     * widths apart.
     */
    val SPONSOR_3_COLUMN_WIDTH = 10
    val SPONSOR_2_COLUMN_WIDTH = 11
    val SPONSOR_1_COLUMN_WIDTH = 12

    /**
     * Written at the end of bindDoublesScore, so these hold the codes of whichever doubles row was
     * bound most recently, not the codes of any fixed position.
     */
    var playerCountryCode: String? = ""
    var secondPlayerCountryCode: String? = ""
    var spareTextOne: String? = ""
    var spareTextTwo: String? = ""

    /**
     * Refers to the same object as context. onCreateViewHolder builds its LayoutInflater from this
     * field.
     */
    var viewContext: Context? = null
    private var itemClickCallback: IAdapterClicked? = null
    /**
     * Created once in init and reused for every table-event time that bindTableEvent formats.
     */
    private var dateUtils: WTTDateUtils? = null

    /**
     * Property initialisers above run first, in declaration order, so these assignments replace
     * their defaults before any adapter method can run.
     */
    init {
        viewContext = context
        itemClickCallback = iAdapterClicked
        eventId = eventID
        dateUtils = WTTDateUtils()
    }

    override fun getItemCount(): Int {
        // A null list gives 0 items, so RecyclerView never asks for a position while no data is
        // set.
        return data?.size ?: 0
    }

    /**
     * Checks the flags in a fixed order and returns the id for the first true one, so a row with
     * several flags set takes the earliest. For example, a row that is both a sub-header and a
     * score card becomes SUB_HEADER_COMPONENT. A row with none of the flags set, or a null element
     * in the list, falls through to RANK_COMPONENT.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data?.get(position)?.isMainHeaderItem == true -> HEADER_COMPONENT
            data?.get(position)?.isSubHeaderItem == true -> SUB_HEADER_COMPONENT
            data?.get(position)?.isScoreComponent == true -> SCORE_COMPONENT
            data?.get(position)?.isMoreResultComponent == true -> MORE_MATCHES_COMPONENT
            data?.get(position)?.isDoublesScoreComponent == true -> DOUBLES_SCORE_COMPONENT
            data?.get(position)?.isTablePlayersComponent == true -> TABLE_COMPONENT
            data?.get(position)?.isEventHeaderItem == true -> TABLE_EVENT_HEADER
            // Table-event rows are split again on isMatchCancelled so cancelled and live matches
            // get different layouts. Both ids build a TableEventViewHolder, so bindTableEvent
            // serves either one.
            data?.get(position)?.isTableEventComponent == true -> {
                return if(data?.get(position)?.isMatchCancelled == true)
                    TABLE_EVENT_COMPONENT_CANCELLED
                else
                    TABLE_EVENT_COMPONENT
            }

            // Rank rows are tested after every match flag but before the sponsor flags, so a match
            // flag on the same row wins.
            data?.get(position)?.isRankRowItemWithoutSubHeader == true -> RANK_ROW_COMPONENT
            // A row with more than one sponsor width flag takes the one-column id, because it is
            // tested first, then two, then three.
            data?.get(position)?.isShouldSponsorTake1ColumnWidth == true -> {
                SPONSOR_1_COLUMN_WIDTH
            }

            data?.get(position)?.isShouldSponsorTake2ColumnWidth == true -> {
                SPONSOR_2_COLUMN_WIDTH
            }

            data?.get(position)?.isShouldSponsorTake3ColumnWidth == true -> {
                SPONSOR_3_COLUMN_WIDTH
            }

            else -> RANK_COMPONENT
        }
    }

    /**
     * Re-reads the row's flags instead of holder.itemViewType and casts the holder to the class
     * onCreateViewHolder made for that flag. The checks here run in a slightly different order
     * from getItemViewType (table players before more-results, table events before event headers),
     * so the casts match only while each row sets at most one of these flags. Rank rows and the
     * RANK_COMPONENT fallback have no branch, so their holders show the inflated layout unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when {
            data?.get(position)?.isMainHeaderItem == true -> {
                val vh: MatchTitleViewHolder = holder as MatchTitleViewHolder
                // A null header text leaves the TextView empty.
                vh.matchTitle.text = data?.get(position)?.mainHeaderText
            }

            data?.get(position)?.isSubHeaderItem == true -> {
                val vh = holder as MatchTypeViewHolder
                // A missing sub-header shows a dash instead of an empty line.
                if (data?.get(position)?.subHeaderText != null) {
                    vh.matchType.text = data?.get(position)?.subHeaderText
                } else {
                    vh.matchType.text = "-"
                }
                // The colour is set on every bind, so a recycled holder does not keep a colour
                // from an earlier row.
                vh.matchType.setTextColor(context.resources.getColor(R.color.ITTF_Green))
            }

            // Singles score card. Row 0 of scoresRowsList supplies the first team's side and row 1
            // supplies the second team's. The list itself must be non-null, because the !! on its
            // size throws otherwise. A list with fewer rows leaves the missing side null, and that
            // side then shows dashes.
            data?.get(position)?.isScoreComponent == true -> {

                val vh: ScoresViewHolder = holder as ScoresViewHolder
                val firstTeamSinglesScoresRow =
                    if (data?.get(position)?.scoresRowsList?.size!! >= 1) {
                        data?.get(position)?.scoresRowsList?.get(0)
                    } else null
                val secondTeamSinglesScoresRow =
                    if (data?.get(position)?.scoresRowsList?.size!! >= 2) {
                        data?.get(position)?.scoresRowsList?.get(1)
                    } else null

                // Games won are parsed from the total-points strings, with an empty or missing
                // value counting as 0, and the values must be digits for toInt. Example: totals
                // "3" and "1" give 3 > 1, so only the first team is styled as winner. Equal totals
                // such as "2" and "2" mark neither side.
                val firstTeamWonGames =
                    firstTeamSinglesScoresRow?.firstTeam_totalPoints?.takeIf { it.isNotEmpty() }
                        ?.toInt() ?: 0
                val secondTeamWonGames =
                    secondTeamSinglesScoresRow?.secondTeam_totalPoints?.takeIf { it.isNotEmpty() }
                        ?.toInt() ?: 0

                val isFirstTeamWinner = firstTeamWonGames > secondTeamWonGames
                val isSecondTeamWinner = secondTeamWonGames > firstTeamWonGames

                // Singles cards show no ranking, so the field is cleared on every bind.
                vh.firstTeam_playerRankingNumber.text = ""

                // The name line joins first and last name with a space. For cancelled matches the
                // name is dimmed to half white; otherwise it is full white.
                if (firstTeamSinglesScoresRow?.firstTeam_firstPlayerFirstName != null) {
                    vh.firstTeam_playerLastname.text =
                        firstTeamSinglesScoresRow.firstTeam_firstPlayerFirstName + " " + firstTeamSinglesScoresRow.firstTeam_firstPlayerLastName

                    if (data?.get(position)?.isMatchCancelled == true)
                        vh.firstTeam_playerLastname.setTextColor(
                            context.resources.getColor(R.color.White_50percent)
                        )
                    else
                        vh.firstTeam_playerLastname.setTextColor(
                            context.resources.getColor(R.color.White_Color)
                        )
                } else {
                    vh.firstTeam_playerLastname.text = "-"
                }

                // Called even for a null URL, so each bind starts a new load into this ImageView
                // and replaces the request left by the holder's earlier row.
                Glide.with(context).load(firstTeamSinglesScoresRow?.firstTeam_firstPlayerCountryFlagURL)
                    .into(vh.firstTeam_ivPlayerCountry)

                // Shows the total as given, or a dash when it is null or empty.
                vh.firstTeam_totalGames.text =
                    if (!firstTeamSinglesScoresRow?.firstTeam_totalPoints.isNullOrEmpty())
                        firstTeamSinglesScoresRow?.firstTeam_totalPoints
                    else
                        "-"
                // The winning total gets full white and the ultra weight. A losing or tied total
                // gets 70 percent white and the medium weight.
                if (isFirstTeamWinner) {
                    vh.firstTeam_totalGames.setTextColor(getWhiteColor())
                    vh.firstTeam_totalGames.typeface =
                        getRegularUltraFont()
                } else {
                    vh.firstTeam_totalGames.setTextColor(getWhite70PercentColor())
                    vh.firstTeam_totalGames.typeface =
                        getRegularMediumFont()
                }
                // This runs after the winner styling, so a cancelled match's total is dimmed to
                // half white whatever the result, while its typeface stays as chosen above.
                if (data?.get(position)?.isMatchCancelled == true)
                    vh.firstTeam_totalGames.setTextColor(
                        context.resources.getColor(R.color.White_50percent)
                    )

                // Game cells are filled only for indexes the list holds, up to seven. A list of
                // three scores sets game1 to game3 and leaves game4 to game7 as they were.
                if (firstTeamSinglesScoresRow?.firstTeamScoresArrayList != null &&
                    firstTeamSinglesScoresRow.firstTeamScoresArrayList?.size!! >= 1
                ) {

                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.size!! >= 1) {
                        vh.firstTeam_game1.text =
                            firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(0)?.score
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.size!! >= 2) {
                        vh.firstTeam_game2.text =
                            firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(1)?.score
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.size!! >= 3) {
                        vh.firstTeam_game3.text =
                            firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(2)?.score
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.size!! >= 4) {
                        vh.firstTeam_game4.text =
                            firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(3)?.score
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.size!! >= 5) {
                        vh.firstTeam_game5.text =
                            firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(4)?.score
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.size!! >= 6) {
                        vh.firstTeam_game6.text =
                            firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(5)?.score
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.size!! >= 7) {
                        vh.firstTeam_game7.text =
                            firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(6)?.score
                    }

                    // Each game cell is bright and bold when its score entry is marked a winner,
                    // and 70 percent white and medium otherwise. A null entry or a null isWinner
                    // counts as not won.
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(0)?.isWinner == true) {
                        vh.firstTeam_game1.setTextColor(getWhiteColor())
                        vh.firstTeam_game1.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.firstTeam_game1.setTextColor(getWhite70PercentColor())
                        vh.firstTeam_game1.typeface =
                            getNarrowMediumFont()
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(1)?.isWinner == true) {
                        vh.firstTeam_game2.setTextColor(getWhiteColor())
                        vh.firstTeam_game2.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.firstTeam_game2.setTextColor(getWhite70PercentColor())
                        vh.firstTeam_game2.typeface =
                            getNarrowMediumFont()
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(2)?.isWinner == true) {
                        vh.firstTeam_game3.setTextColor(getWhiteColor())
                        vh.firstTeam_game3.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.firstTeam_game3.setTextColor(getWhite70PercentColor())
                        vh.firstTeam_game3.typeface =
                            getNarrowMediumFont()
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(3)?.isWinner == true) {
                        vh.firstTeam_game4.setTextColor(getWhiteColor())
                        vh.firstTeam_game4.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.firstTeam_game4.setTextColor(getWhite70PercentColor())
                        vh.firstTeam_game4.typeface =
                            getNarrowMediumFont()
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(4)?.isWinner == true) {
                        vh.firstTeam_game5.setTextColor(getWhiteColor())
                        vh.firstTeam_game5.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.firstTeam_game5.setTextColor(getWhite70PercentColor())
                        vh.firstTeam_game5.typeface =
                            getNarrowMediumFont()
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(5)?.isWinner == true) {
                        vh.firstTeam_game6.setTextColor(getWhiteColor())
                        vh.firstTeam_game6.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.firstTeam_game6.setTextColor(getWhite70PercentColor())
                        vh.firstTeam_game6.typeface =
                            getNarrowMediumFont()
                    }
                    if (firstTeamSinglesScoresRow.firstTeamScoresArrayList?.get(6)?.isWinner == true) {
                        vh.firstTeam_game7.setTextColor(getWhiteColor())
                        vh.firstTeam_game7.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.firstTeam_game7.setTextColor(getWhite70PercentColor())
                        vh.firstTeam_game7.typeface =
                            getNarrowMediumFont()
                    }
                }

                // The second team's side mirrors the first and is read from row 1. A missing name
                // shows a double dash rather than the first side's single dash.
                vh.secondTeam_playerRankingNumber.text = ""

                if (secondTeamSinglesScoresRow?.secondTeam_firstPlayerFirstName != null) {
                    vh.secondTeam_playerLastname.text =
                        secondTeamSinglesScoresRow.secondTeam_firstPlayerFirstName + " " + secondTeamSinglesScoresRow.secondTeam_firstPlayerLastName
                    // The same cancelled-or-not colour rule as the first side's name.
                    if (data?.get(position)?.isMatchCancelled == true)
                        vh.secondTeam_playerLastname.setTextColor(
                            context.resources.getColor(R.color.White_50percent)
                        )
                    else
                        vh.secondTeam_playerLastname.setTextColor(
                            context.resources.getColor(R.color.White_Color)
                        )
                } else {
                    vh.secondTeam_playerLastname.text = "- -"
                }

                // Same per-bind Glide load as the first side, here for the second team's flag.
                Glide.with(context).load(secondTeamSinglesScoresRow?.secondTeam_firstPlayerCountryFlagURL)
                    .into(vh.secondTeam_ivPlayerCountry)

                vh.secondTeam_totalGames.text =
                    if (!secondTeamSinglesScoresRow?.secondTeam_totalPoints.isNullOrEmpty())
                        secondTeamSinglesScoresRow?.secondTeam_totalPoints
                    else
                        "-"
                // isSecondTeamWinner was computed against the first team's total, so at most one
                // side of the card is styled as winner.
                if (isSecondTeamWinner) {
                    vh.secondTeam_totalGames.setTextColor(getWhiteColor())
                    vh.secondTeam_totalGames.typeface =
                        getRegularUltraFont()
                } else {
                    vh.secondTeam_totalGames.setTextColor(getWhite70PercentColor())
                    vh.secondTeam_totalGames.typeface =
                        getRegularMediumFont()
                }

                // As on the first side, cancellation overrides the colour chosen just above.
                if (data?.get(position)?.isMatchCancelled == true)
                    vh.secondTeam_totalGames.setTextColor(
                        context.resources.getColor(R.color.White_50percent)
                    )

                if (secondTeamSinglesScoresRow?.secondTeamScoresArrayList != null &&
                    secondTeamSinglesScoresRow.secondTeamScoresArrayList?.size!! >= 1
                ) {
                    // A null entry or a null score sets null text, which leaves that cell empty.
                    vh.secondTeam_game1.text =
                        secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(0)?.score
                    vh.secondTeam_game2.text =
                        secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(1)?.score
                    vh.secondTeam_game3.text =
                        secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(2)?.score
                    vh.secondTeam_game4.text =
                        secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(3)?.score
                    vh.secondTeam_game5.text =
                        secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(4)?.score
                    vh.secondTeam_game6.text =
                        secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(5)?.score
                    vh.secondTeam_game7.text =
                        secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(6)?.score

                    // Per-cell winner styling for the second team follows the same bright-bold
                    // versus 70-percent-medium rule as the first team's cells.
                    if (secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(0)?.isWinner == true) {
                        vh.secondTeam_game1.setTextColor(getWhiteColor())
                        vh.secondTeam_game1.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.secondTeam_game1.setTextColor(getWhite70PercentColor())
                        vh.secondTeam_game1.typeface =
                            getNarrowMediumFont()
                    }
                    if (secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(1)?.isWinner == true) {
                        vh.secondTeam_game2.setTextColor(getWhiteColor())
                        vh.secondTeam_game2.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.secondTeam_game2.setTextColor(getWhite70PercentColor())
                        vh.secondTeam_game2.typeface =
                            getNarrowMediumFont()
                    }
                    if (secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(2)?.isWinner == true) {
                        vh.secondTeam_game3.setTextColor(getWhiteColor())
                        vh.secondTeam_game3.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.secondTeam_game3.setTextColor(getWhite70PercentColor())
                        vh.secondTeam_game3.typeface =
                            getNarrowMediumFont()
                    }
                    if (secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(3)?.isWinner == true) {
                        vh.secondTeam_game4.setTextColor(getWhiteColor())
                        vh.secondTeam_game4.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.secondTeam_game4.setTextColor(getWhite70PercentColor())
                        vh.secondTeam_game4.typeface =
                            getNarrowMediumFont()
                    }
                    if (secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(4)?.isWinner == true) {
                        vh.secondTeam_game5.setTextColor(getWhiteColor())
                        vh.secondTeam_game5.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.secondTeam_game5.setTextColor(getWhite70PercentColor())
                        vh.secondTeam_game5.typeface =
                            getNarrowMediumFont()
                    }
                    if (secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(5)?.isWinner == true) {
                        vh.secondTeam_game6.setTextColor(getWhiteColor())
                        vh.secondTeam_game6.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.secondTeam_game6.setTextColor(getWhite70PercentColor())
                        vh.secondTeam_game6.typeface =
                            getNarrowMediumFont()
                    }
                    if (secondTeamSinglesScoresRow.secondTeamScoresArrayList?.get(6)?.isWinner == true) {
                        vh.secondTeam_game7.setTextColor(getWhiteColor())
                        vh.secondTeam_game7.typeface =
                            getNarrowBoldFont()
                    } else {
                        vh.secondTeam_game7.setTextColor(getWhite70PercentColor())
                        vh.secondTeam_game7.typeface =
                            getNarrowMediumFont()
                    }
                }
            }

            // Venue card: table name, place, then city and country joined as "city, country".
            data?.get(position)?.isTablePlayersComponent == true -> {

                val vh = holder as TableViewHolder

                vh.tvTable.text = data?.get(position)?.tableName

                vh.tvPlace.text = data?.get(position)?.tablePlace

                vh.tvCountryCity.text =
                    data?.get(position)?.tableCity + ", " + data?.get(position)?.tableCountry
            }

            // The more-results row needs no data. The holder's inflated layout is shown as it is.
            data?.get(position)?.isMoreResultComponent == true -> {
                val vh = holder as MoreViewHolder
            }

            // Doubles cards have their own binder because they show two players per side.
            data?.get(position)?.isDoublesScoreComponent == true -> {
                bindDoublesScore(
                    holder as DoublesScoreViewHolder,
                    position = position
                )
            }

            // Covers both the live and cancelled table layouts, since both ids produce
            // TableEventViewHolder.
            data?.get(position)?.isTableEventComponent == true -> {
                bindTableEvent(
                    holder as TableEventViewHolder,
                    position = position
                )
            }

            data?.get(position)?.isEventHeaderItem == true -> {
                val vh = holder as EventHeaderViewHolder

                // Lowercases the main header text, capitalises its first letter and appends "
                // Matches", so "DOUBLES" becomes "Doubles Matches".
                vh.tvHeader.text = "${
                    data?.get(position)?.mainHeaderText?.toLowerCase()?.capitalize()
                } Matches"
            }

            // All three sponsor widths bind the same way; only the view type id chosen earlier
            // differs.
            data?.get(position)?.isShouldSponsorTake1ColumnWidth == true -> {
                bindSponsor(holder as SponsorViewHolder, position = position)
            }

            data?.get(position)?.isShouldSponsorTake2ColumnWidth == true -> {
                bindSponsor(holder as SponsorViewHolder, position = position)
            }

            data?.get(position)?.isShouldSponsorTake3ColumnWidth == true -> {
                bindSponsor(holder as SponsorViewHolder, position = position)
            }
        }
    }

    /**
     * Doubles card. Row 0 supplies the first pair and row 1, when present, the second pair. Totals
     * are parsed as in the singles card and compared to decide which side gets the heavier font.
     * At the end, the country codes of the bound row are copied into the adapter's fields.
     */
    fun bindDoublesScore(holder: DoublesScoreViewHolder, position: Int) {

        val doublesScoreRow = data?.get(position)?.scoresRowsList?.get(0)
        // An empty or missing total counts as 0. Example: "4" against an empty second total gives
        // 4 > 0, so the first pair is the winner.
        val firstTeamResult = doublesScoreRow?.firstTeam_totalPoints?.takeIf { it.isNotEmpty() }
            ?.toInt() ?: 0
        // The second pair is read only when the list has more than one row. With a single row,
        // every second-team view keeps whatever the holder already showed.
        val secondTeamDoublesScoreRow =
            if (data?.get(position)?.scoresRowsList?.size!! > 1) {
                data?.get(position)?.scoresRowsList?.get(1)
            } else null
        val secondTeamResult =
            secondTeamDoublesScoreRow?.secondTeam_totalPoints?.takeIf { it.isNotEmpty() }
                ?.toInt() ?: 0

        val isFirstTeamWinner = firstTeamResult > secondTeamResult
        val isSecondTeamWinner = secondTeamResult > firstTeamResult

        // The ranking field shows the first pair's first player's rank. Its colour comes from the
        // row's colorCode, which must be non-null and a string Color.parseColor accepts.
        holder.tvPlayersRanking.text = doublesScoreRow?.firstTeam_firstPlayerRank
        holder.tvFirstTeam_FirstPlayer_secondName.text =
            "${doublesScoreRow?.firstTeam_firstPlayerFirstName} ${doublesScoreRow?.firstTeam_firstPlayerLastName}"
        holder.tvFirstTeam_secondPlayer_secondName.text =
            "${doublesScoreRow?.firstTeam_secondPlayerFirstName} ${doublesScoreRow?.firstTeam_secondPlayerLastName}"

        // Cancelled matches dim both names to half white and fade both flags to half opacity. The
        // else branch restores full white and full opacity, so a recycled holder does not stay
        // faded.
        if (data?.get(position)?.isMatchCancelled == true) {
            holder.tvPlayersRanking.setTextColor(Color.parseColor(doublesScoreRow?.colorCode!!))
            holder.tvFirstTeam_FirstPlayer_secondName.setTextColor(context.resources.getColor(R.color.White_50percent))
            holder.tvFirstTeam_secondPlayer_secondName.setTextColor(context.resources.getColor(R.color.White_50percent))
            holder.ivFirstTeam_firstPlayerCountry.alpha = 0.5f
            holder.ivFirstTeam_SecondPlayerCountry.alpha = 0.5f
        } else {
            holder.tvPlayersRanking.setTextColor(Color.parseColor(doublesScoreRow?.colorCode!!))
            holder.tvFirstTeam_FirstPlayer_secondName.setTextColor(context.resources.getColor(R.color.White_Color))
            holder.tvFirstTeam_secondPlayer_secondName.setTextColor(context.resources.getColor(R.color.White_Color))
            holder.ivFirstTeam_firstPlayerCountry.alpha = 1F
            holder.ivFirstTeam_SecondPlayerCountry.alpha = 1F
        }

        // Both flags are loaded on every bind, even for null URLs, so a recycled holder does not
        // keep the previous row's images.
        Glide.with(context).load(doublesScoreRow?.firstTeam_firstPlayerCountryFlagURL)
            .into(holder.ivFirstTeam_firstPlayerCountry)
        Glide.with(context).load(doublesScoreRow?.firstTeam_secondPlayerCountryFlagURL)
            .into(holder.ivFirstTeam_SecondPlayerCountry)

        // Shows the first pair's total, or a dash when it is null or empty.
        holder.tvFirstTeamTotalWin.text =
            if (!doublesScoreRow?.firstTeam_totalPoints.isNullOrEmpty())
                doublesScoreRow?.firstTeam_totalPoints
            else
                "-"
        // Here the winner status changes only the typeface. Both branches set white, and the
        // colour is set again just below from the cancellation state.
        if (isFirstTeamWinner) {
            holder.tvFirstTeamTotalWin.setTextColor(getWhiteColor())
            holder.tvFirstTeamTotalWin.typeface = getRegularUltraFont()
        } else {
            holder.tvFirstTeamTotalWin.setTextColor(getWhiteColor())
            holder.tvFirstTeamTotalWin.typeface =
                getRegularMediumFont()
        }

        // Cancellation decides the final colour of the total: half white if cancelled, full white
        // otherwise.
        if (data?.get(position)?.isMatchCancelled == true)
            holder.tvFirstTeamTotalWin.setTextColor(
                context.resources.getColor(R.color.White_50percent)
            )
        else
            holder.tvFirstTeamTotalWin.setTextColor(
                context.resources.getColor(R.color.White_Color)
            )

        // Game cells are filled for as many indexes as the first pair's list holds, up to seven.
        // The list must be non-null for the !! size checks.
        if (doublesScoreRow?.firstTeamScoresArrayList?.size!! >= 1) {
            holder.firstPlayerGame1.text = doublesScoreRow?.firstTeamScoresArrayList?.get(0)?.score
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.size!! >= 2) {
            holder.firstPlayerGame2.text = doublesScoreRow?.firstTeamScoresArrayList?.get(1)?.score
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.size!! >= 3) {
            holder.firstPlayerGame3.text =
                doublesScoreRow?.firstTeamScoresArrayList?.get(2)?.score
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.size!! >= 4) {
            holder.firstPlayerGame4.text =
                doublesScoreRow?.firstTeamScoresArrayList?.get(3)?.score
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.size!! >= 5) {

            holder.firstPlayerGame5.text =
                doublesScoreRow?.firstTeamScoresArrayList?.get(4)?.score
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.size!! >= 6) {
            holder.firstPlayerGame6.text =
                doublesScoreRow?.firstTeamScoresArrayList?.get(5)?.score
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.size!! >= 7) {
            holder.firstPlayerGame7.text =
                doublesScoreRow?.firstTeamScoresArrayList?.get(6)?.score
        }

        // Each of the seven cells is styled from its own isWinner flag. A null entry or a null
        // flag gives the 70 percent, medium style.
        if (doublesScoreRow?.firstTeamScoresArrayList?.get(0)?.isWinner == true) {
            holder.firstPlayerGame1.setTextColor(getWhiteColor())
            holder.firstPlayerGame1.typeface =
                getNarrowBoldFont()
        } else {
            holder.firstPlayerGame1.setTextColor(getWhite70PercentColor())
            holder.firstPlayerGame1.typeface =
                getNarrowMediumFont()
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.get(1)?.isWinner == true) {
            holder.firstPlayerGame2.setTextColor(getWhiteColor())
            holder.firstPlayerGame2.typeface =
                getNarrowBoldFont()
        } else {
            holder.firstPlayerGame2.setTextColor(getWhite70PercentColor())
            holder.firstPlayerGame2.typeface =
                getNarrowMediumFont()
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.get(2)?.isWinner == true) {
            holder.firstPlayerGame3.setTextColor(getWhiteColor())
            holder.firstPlayerGame3.typeface =
                getNarrowBoldFont()
        } else {
            holder.firstPlayerGame3.setTextColor(getWhite70PercentColor())
            holder.firstPlayerGame3.typeface =
                getNarrowMediumFont()
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.get(3)?.isWinner == true) {
            holder.firstPlayerGame4.setTextColor(getWhiteColor())
            holder.firstPlayerGame4.typeface =
                getNarrowBoldFont()
        } else {
            holder.firstPlayerGame4.setTextColor(getWhite70PercentColor())
            holder.firstPlayerGame4.typeface =
                getNarrowMediumFont()
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.get(4)?.isWinner == true) {
            holder.firstPlayerGame5.setTextColor(getWhiteColor())
            holder.firstPlayerGame5.typeface =
                getNarrowBoldFont()
        } else {
            holder.firstPlayerGame5.setTextColor(getWhite70PercentColor())
            holder.firstPlayerGame5.typeface =
                getNarrowMediumFont()
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.get(5)?.isWinner == true) {
            holder.firstPlayerGame6.setTextColor(getWhiteColor())
            holder.firstPlayerGame6.typeface =
                getNarrowBoldFont()
        } else {
            holder.firstPlayerGame6.setTextColor(getWhite70PercentColor())
            holder.firstPlayerGame6.typeface =
                getNarrowMediumFont()
        }
        if (doublesScoreRow?.firstTeamScoresArrayList?.get(6)?.isWinner == true) {
            holder.firstPlayerGame7.setTextColor(getWhiteColor())
            holder.firstPlayerGame7.typeface =
                getNarrowBoldFont()
        } else {
            holder.firstPlayerGame7.setTextColor(getWhite70PercentColor())
            holder.firstPlayerGame7.typeface =
                getNarrowMediumFont()
        }

        // This block runs only when row 1 exists. The ranking here uses the second pair's second
        // player's rank, with the same colorCode requirement as the first pair.
        if (secondTeamDoublesScoreRow != null) {
            holder.tvSecondTeamRanking.text =
                secondTeamDoublesScoreRow.secondTeam_secondPlayerRank
            holder.tvSecondTeam_firstPlayerLastName.text =
                "${secondTeamDoublesScoreRow.secondTeam_firstPlayerFirstName} ${secondTeamDoublesScoreRow.secondTeam_firstPlayerLastName}"
            holder.tvSecondTeam_secondPlayerLastName.text =
                "${secondTeamDoublesScoreRow.secondTeam_secondPlayerFirstName} ${secondTeamDoublesScoreRow.secondTeam_secondPlayerLastName}"

            // Same dimming and fading for a cancelled match as on the first pair, with full values
            // restored otherwise.
            if (data?.get(position)?.isMatchCancelled == true) {
                holder.tvSecondTeamRanking.setTextColor(Color.parseColor(secondTeamDoublesScoreRow.colorCode!!))
                holder.tvSecondTeam_firstPlayerLastName.setTextColor(context.resources.getColor(R.color.White_50percent))
                holder.tvSecondTeam_secondPlayerLastName.setTextColor(context.resources.getColor(R.color.White_50percent))
                holder.ivSecondTeam_firstPlayerCountry.alpha = 0.5f
                holder.ivSecondTeam_secondPlayerCountry.alpha = 0.5f
            } else {
                holder.tvSecondTeamRanking.setTextColor(Color.parseColor(secondTeamDoublesScoreRow.colorCode!!))
                holder.tvSecondTeam_firstPlayerLastName.setTextColor(context.resources.getColor(R.color.White_Color))
                holder.tvSecondTeam_secondPlayerLastName.setTextColor(context.resources.getColor(R.color.White_Color))
                holder.ivSecondTeam_firstPlayerCountry.alpha = 1F
                holder.ivSecondTeam_secondPlayerCountry.alpha = 1F
            }

            Glide.with(context)
                .load(secondTeamDoublesScoreRow.secondTeam_firstPlayerCountryFlagURL)
                .into(holder.ivSecondTeam_firstPlayerCountry)
            Glide.with(context)
                .load(secondTeamDoublesScoreRow.secondTeam_secondPlayerCountryFlagURL)
                .into(holder.ivSecondTeam_secondPlayerCountry)

            // Shows the second pair's total, or a dash when it is null or empty.
            holder.tvSecondTeamTotalWin.text =
                if (!secondTeamDoublesScoreRow.secondTeam_totalPoints.isNullOrEmpty())
                    secondTeamDoublesScoreRow.secondTeam_totalPoints
                else
                    "-"
            // As for the first pair, only the typeface depends on the winner, and the colour
            // follows the cancellation state below.
            if (isSecondTeamWinner) {
                holder.tvSecondTeamTotalWin.setTextColor(getWhiteColor())
                holder.tvSecondTeamTotalWin.typeface = getRegularUltraFont()
            } else {
                holder.tvSecondTeamTotalWin.setTextColor(getWhiteColor())
                holder.tvSecondTeamTotalWin.typeface =
                    getRegularMediumFont()
            }

            if (data?.get(position)?.isMatchCancelled == true)
                holder.tvSecondTeamTotalWin.setTextColor(
                    context.resources.getColor(R.color.White_50percent)
                )
            else
                holder.tvSecondTeamTotalWin.setTextColor(
                    context.resources.getColor(R.color.White_Color)
                )

            // All seven second-pair cells are set by index in one block. A null score clears that
            // cell.
            holder.secondTeamGame1.text =
                secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(0)?.score
            holder.secondTeamGame2.text =
                secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(1)?.score
            holder.secondTeamGame3.text =
                secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(2)?.score
            holder.secondTeamGame4.text =
                secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(3)?.score
            holder.secondTeamGame5.text =
                secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(4)?.score
            holder.secondTeamGame6.text =
                secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(5)?.score
            holder.secondTeamGame7.text =
                secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(6)?.score

            // Same per-cell winner styling as the first pair.
            if (secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(0)?.isWinner == true) {
                holder.secondTeamGame1.setTextColor(getWhiteColor())
                holder.secondTeamGame1.typeface =
                    getNarrowBoldFont()
            } else {
                holder.secondTeamGame1.setTextColor(getWhite70PercentColor())
                holder.secondTeamGame1.typeface =
                    getNarrowMediumFont()
            }
            if (secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(1)?.isWinner == true) {
                holder.secondTeamGame2.setTextColor(getWhiteColor())
                holder.secondTeamGame2.typeface =
                    getNarrowBoldFont()
            } else {
                holder.secondTeamGame2.setTextColor(getWhite70PercentColor())
                holder.secondTeamGame2.typeface =
                    getNarrowMediumFont()
            }
            if (secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(2)?.isWinner == true) {
                holder.secondTeamGame3.setTextColor(getWhiteColor())
                holder.secondTeamGame3.typeface =
                    getNarrowBoldFont()
            } else {
                holder.secondTeamGame3.setTextColor(getWhite70PercentColor())
                holder.secondTeamGame3.typeface =
                    getNarrowMediumFont()
            }
            if (secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(3)?.isWinner == true) {
                holder.secondTeamGame4.setTextColor(getWhiteColor())
                holder.secondTeamGame4.typeface =
                    getNarrowBoldFont()
            } else {
                holder.secondTeamGame4.setTextColor(getWhite70PercentColor())
                holder.secondTeamGame4.typeface =
                    getNarrowMediumFont()
            }
            if (secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(4)?.isWinner == true) {
                holder.secondTeamGame5.setTextColor(getWhiteColor())
                holder.secondTeamGame5.typeface =
                    getNarrowBoldFont()
            } else {
                holder.secondTeamGame5.setTextColor(getWhite70PercentColor())
                holder.secondTeamGame5.typeface =
                    getNarrowMediumFont()
            }
            if (secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(5)?.isWinner == true) {
                holder.secondTeamGame6.setTextColor(getWhiteColor())
                holder.secondTeamGame6.typeface =
                    getNarrowBoldFont()
            } else {
                holder.secondTeamGame6.setTextColor(getWhite70PercentColor())
                holder.secondTeamGame6.typeface =
                    getNarrowMediumFont()
            }
            if (secondTeamDoublesScoreRow.secondTeamScoresArrayList?.get(6)?.isWinner == true) {
                holder.secondTeamGame7.setTextColor(getWhiteColor())
                holder.secondTeamGame7.typeface =
                    getNarrowBoldFont()
            } else {
                holder.secondTeamGame7.setTextColor(getWhite70PercentColor())
                holder.secondTeamGame7.typeface =
                    getNarrowMediumFont()
            }
        }

        // Written on every doubles bind, replacing the values left by any earlier doubles row.
        playerCountryCode = data?.get(position)?.playerCountryCode
        secondPlayerCountryCode = data?.get(position)?.secondPlayerCountryCode
    }

    /**
     * Scheduled table match. Fills the table name and formatted start time, sets the watch
     * button's visibility, label and tint, and wires its tap with the row's position and the date
     * part of tableGameTime.
     */
    fun bindTableEvent(holder: TableEventViewHolder, position: Int) {

        holder.tvTable.text = data?.get(position)?.tableName
        var eventStartTime = ""
        // The formatting runs inside try, so any exception from the date utility leaves
        // eventStartTime as an empty string and the bind goes on. A successful result is
        // uppercased.
        try {
            eventStartTime =
                if (!data?.get(position)?.tableGameTime.isNullOrEmpty()) {
                    dateUtils?.parseEventDetailsTableDate(
                        data?.get(position)?.tableGameTime
                    ).toString().toUpperCase()
                } else ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.tvTime.text = eventStartTime

        // Date part of the table game time, i.e. everything before the 'T'
        var matchDate: String? = null
        // matchDate stays null when tableGameTime is null or empty, and the click listener then
        // receives null.
        if (!data?.get(position)?.tableGameTime.isNullOrEmpty()) {
            matchDate = data?.get(position)?.tableGameTime.toString()
            matchDate = matchDate.substring(0, matchDate.indexOf('T')).toString()
        }

        // The button appears only when the row allows it and the match is not cancelled. Every
        // other case hides it with GONE, so it takes no space in the row.
        if (data?.get(position)?.isTableButtonVisible == true) {
            if (data?.get(position)?.isMatchCancelled == true)
                holder.watchLiveOrHighlight.visibility = View.GONE
            else
                holder.watchLiveOrHighlight.visibility = View.VISIBLE
        } else {
            holder.watchLiveOrHighlight.visibility = View.GONE
        }

        // The label is set even while the button is hidden, so it is already correct if a later
        // bind shows the button.
        holder.watchLiveOrHighlight.text = data?.get(position)?.eventTableButtonLabel

        // The background is tinted twice: first through DrawableCompat.wrap with a resource
        // colour, then directly with the row's colorCode. The colorCode must be non-null and
        // parseable by Color.parseColor. The direct call is the last tint set on the background
        // object.
        val background: Drawable = holder.watchLiveOrHighlight.background
        DrawableCompat.setTint(
            DrawableCompat.wrap(background),
            context.resources.getColor(R.color.ITTF_Green)
        )
        DrawableCompat.setTint(background, Color.parseColor(data?.get(position)?.colorCode!!))
        // The label text is always full white, whatever tint the background gets.
        holder.watchLiveOrHighlight.setTextColor(context.resources.getColor(R.color.White_Color))

        // A new listener object is created on each tap, from this adapter, the position captured
        // when this row was bound, and matchDate.
        holder.watchLiveOrHighlight.setOnClickListener {
            TeamsEventDetailMatchClickListener(this, position, matchDate).onClick(it)
        }
    }

    /**
     * Binds the heading and image, and adds a tap that opens the sponsor URL in a Custom Tab. The
     * position is captured at bind time.
     */
    fun bindSponsor(holder: SponsorViewHolder, position: Int) {
        // Sponsor heading and image come straight from the row. A null image model still starts a
        // Glide load, which replaces the holder's earlier request.
        holder.tvSponsorLabel.text = data?.get(position)?.sponsorHeadingText

        Glide.with(context)
            .load(data?.get(position)?.sponsorImage)
            .into(holder.ivSponsorImage)

        // Replaces any listener a recycled holder had, so a tap refers to the position from the
        // latest bind.
        holder.ivSponsorImage.setOnClickListener(TeamsEventDetailSponsorClickListener(this, position))
    }


    /**
     * Maps each view type id to a layout and a holder class. Live and cancelled table events share
     * TableEventViewHolder with different layouts, and the three sponsor ids share one layout.
     * Views are inflated with attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with viewContext, which is the same context the adapter was built with, not the
        // parent's context.
        val layoutInflater = LayoutInflater.from(viewContext)
        when {
            viewType == HEADER_COMPONENT -> {
                val headerView: View =
                    layoutInflater.inflate(R.layout.component_player_matchtitle, parent, false)
                return MatchTitleViewHolder(headerView)
            }

            viewType == SUB_HEADER_COMPONENT -> {
                val subHeaderView: View =
                    layoutInflater.inflate(R.layout.component_player_matchtype, parent, false)
                return MatchTypeViewHolder(subHeaderView)
            }

            viewType == SCORE_COMPONENT -> {
                val scoresView: View =
                    layoutInflater.inflate(R.layout.events_match_component_teams, parent, false)
                return ScoresViewHolder(scoresView)
            }

            // Rank rows get RankRowViewHolder, while RANK_COMPONENT below reuses the same layout
            // inside DefaultViewHolder.
            viewType == RANK_ROW_COMPONENT -> {
                val rankRowView: View =
                    layoutInflater.inflate(R.layout.component_rank_row, parent, false)
                return RankRowViewHolder(rankRowView)
            }

            viewType == TABLE_COMPONENT -> {
                val tableRowView: View =
                    layoutInflater.inflate(R.layout.component_player_table, parent, false)
                return TableViewHolder(tableRowView)
            }

            viewType == MORE_MATCHES_COMPONENT -> {
                val moreComponentView: View =
                    layoutInflater.inflate(R.layout.component_player_more, parent, false)
                return MoreViewHolder(moreComponentView)
            }

            viewType == DOUBLES_SCORE_COMPONENT -> {
                val scoresView: View =
                    layoutInflater.inflate(R.layout.event_doubles_component_teams, parent, false)
                return DoublesScoreViewHolder(scoresView)
            }

            viewType == TABLE_EVENT_COMPONENT -> {
                val tableRowView: View =
                    layoutInflater.inflate(R.layout.adapter_events_table, parent, false)
                return TableEventViewHolder(tableRowView)
            }

            // A separate layout for cancelled matches. bindTableEvent still hides the watch button
            // for them as well.
            viewType == TABLE_EVENT_COMPONENT_CANCELLED -> {
                val tableRowView: View =
                    layoutInflater.inflate(R.layout.adapter_events_table_cancel, parent, false)
                return TableEventViewHolder(tableRowView)
            }

            viewType == TABLE_EVENT_HEADER -> {
                val headerView: View =
                    layoutInflater.inflate(R.layout.adapter_events_detail_header, parent, false)
                return EventHeaderViewHolder(headerView)
            }

            // The fallback type for rows with no recognised flag. It uses the rank row layout but
            // the plain holder, and onBindViewHolder binds nothing into it.
            viewType == RANK_COMPONENT -> {
                val blankItem: View = layoutInflater.inflate(R.layout.component_rank_row, parent, false)
                return DefaultViewHolder(blankItem)
            }

            // One-, two- and three-column sponsor ids all build the same layout and holder.
            viewType == SPONSOR_1_COLUMN_WIDTH -> {
                val sponsorView: View =
                    layoutInflater.inflate(R.layout.adapter_events_sponsor, parent, false)
                return SponsorViewHolder(sponsorView)
            }

            viewType == SPONSOR_2_COLUMN_WIDTH -> {
                val sponsorView: View =
                    layoutInflater.inflate(R.layout.adapter_events_sponsor, parent, false)
                return SponsorViewHolder(sponsorView)
            }

            viewType == SPONSOR_3_COLUMN_WIDTH -> {
                val sponsorView: View =
                    layoutInflater.inflate(R.layout.adapter_events_sponsor, parent, false)
                return SponsorViewHolder(sponsorView)
            }
            else -> {
                val blankItem: View = layoutInflater.inflate(R.layout.latest_blank, parent, false)
                return DefaultViewHolder(blankItem)
            }
        }
    }

    /**
     * Each font helper loads its typeface resource from the adapter context on every call. The !!
     * makes a font that cannot be loaded throw instead of returning null.
     */
    fun getRegularMediumFont(): Typeface =
        ResourcesCompat.getFont(
            context,
            R.font.ringsideregular_medium
        )!!

    /**
     * Bold narrow face, used for game cells marked as won.
     */
    fun getNarrowBoldFont(): Typeface =
        ResourcesCompat.getFont(
            context,
            R.font.ringsidenarrow_bold
        )!!

    /**
     * Medium narrow face, used for game cells not marked as won.
     */
    fun getNarrowMediumFont(): Typeface =
        ResourcesCompat.getFont(
            context,
            R.font.ringsidenarrow_medium
        )!!

    /**
     * Full white, used for winning totals and winning game cells.
     */
    fun getWhiteColor(): Int =
        ContextCompat.getColor(context, R.color.White_Color)

    /**
     * 70 percent white, used for losing or tied totals and for game cells not marked as won.
     */
    fun getWhite70PercentColor(): Int =
        ContextCompat.getColor(context, R.color.White_70percent)

    /**
     * Ultra regular face, used for the winning side's total.
     */
    fun getRegularUltraFont(): Typeface =
        ResourcesCompat.getFont(
            context,
            R.font.ringsideregular_ultra
        )!!

    /**
     * Opens url in a Custom Tab with a share item, the page title in the toolbar, and slide
     * animations on entry and exit.
     */
    fun launchCustomTab(url: String?) {
        try {
            val builder = CustomTabsIntent.Builder()
            // Toolbar colour and animations are resolved from the adapter context.
            builder.addDefaultShareMenuItem()
                .setToolbarColor(context.resources.getColor(R.color.light_black))
                .setShowTitle(true)
                .setStartAnimations(
                    context,
                    R.anim.slide_in_left, R.anim.no_change_animation
                )
                .setExitAnimations(
                    context,
                    R.anim.no_change_animation, R.anim.slide_in_right
                )
            val customTabsIntent: CustomTabsIntent = builder.build()
            // FLAG_ACTIVITY_NEW_TASK is needed because the adapter's context need not be an
            // Activity, and starting an activity from a non-Activity context requires a new task.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.intent.data = Uri.parse(url)
            // Any exception, such as no app that can handle the intent or a null url passed to
            // Uri.parse, is caught and only printed, so a failed launch shows nothing to the user.
            context.startActivity(customTabsIntent.intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the list reference without copying it and without notifying the RecyclerView. The
     * caller must issue a notify call afterwards so item counts and bound views match the new
     * list.
     */
    fun setData(dataList: ArrayList<RecentMatchesModel>?) {
        data = dataList
    }

    /**
     * Only stores the reference; no rows change and no refresh is triggered.
     */
    fun setEventDetailObject(eventDetailsObject: EventDetails?) {
        eventDetails = eventDetailsObject
    }

}
