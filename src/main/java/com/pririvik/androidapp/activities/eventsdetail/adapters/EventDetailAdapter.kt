/*
 * Feeds a RecyclerView that shows an event's contents from one flat list of RecentMatchesModel
 * rows, where each row's predicate methods decide what kind of row it is. getItemViewType maps the
 * first matching predicate to an integer view type. onCreateViewHolder inflates the layout and
 * holder for that type. onBindViewHolder casts the holder back and fills it, passing doubles
 * scores, table events, tables, event headers and sponsors to private bind methods. The list
 * arrives through setData and eventId through the constructor; eventId also switches the
 * sub-header and table-event labels and travels into openEventMatch. Click listener objects
 * receive this adapter plus a position and can call openEventMatch or launchCustomTab.
 */
package com.pririvik.androidapp.activities.eventsdetail.adapters

import app.ui.eventsdetail.clicklisteners.EventDetailMatchClickListener
import app.ui.eventsdetail.clicklisteners.EventDetailSponsorClickListener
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
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.activities.playerprofile.models.ScoreComponentModel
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

import java.util.Locale

/**
 * Holders are typed as the RecyclerView base class, so every bind branch casts to the holder class
 * that onCreateViewHolder built for that view type. The predicate checks in getItemViewType and
 * onBindViewHolder must pick the same kind for a row, or the cast throws ClassCastException.
 */
class EventDetailAdapter(
    private val context: Context,
    private val iAdapterClicked: IAdapterClicked,
    eventID: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows to display, indexed by adapter position. Every lookup goes through
     * matches?.get(position), so positions must stay below its size. getItemCount reports 0 while
     * the list is null or empty, so no lookup happens then.
     */
    var matches: ArrayList<RecentMatchesModel>? = null
    var eventDetails: EventDetails? = null
    /**
     * Starts as the empty string, then the init block replaces it with the constructor's eventID,
     * which may be null. It is compared against the literal "2603" in two bind paths and forwarded
     * as the EVENT_ID extra.
     */
    var eventId: String? = ""
    /**
     * View type ids. onCreateViewHolder switches on these values, so each must stay distinct; an
     * id that is not listed there falls through to the blank layout.
     */
    private val SUB_HEADER_COMPONENT_TYPE = 1
    private val HEADER_COMPONENT_TYPE = 0
    private val SCORE_COMPONENT_TYPE = 2
    private val TABLE_COMPONENT_TYPE = 3
    private val MORE_MATCHES_COMPONENT_TYPE = 4
    private val DOUBLES_SCORE_COMPONENT_TYPE = 5
    private val TABLE_EVENT_COMPONENT_TYPE = 6
    /**
     * Cancelled table events get their own type so RecyclerView, which recycles holders per type,
     * never reuses a cancelled row's layout for a live one. Both types use TableEventViewHolder
     * but inflate different layouts.
     */
    private val TABLE_EVENT_COMPONENT_CANCELLED_TYPE = 13

    private val TABLE_EVENT_HEADER_TYPE = 7
    private val RANK_COMPONENT_TYPE = 8
    private val RANK_ROW_COMPONENT_TYPE = 9
    /**
     * The three sponsor width types share one layout and one holder class; they differ only in id,
     * which the public getters below expose.
     */
    private val SPONSOR_3_COLUMN_WIDTH_TYPE = 10
    private val SPONSOR_2_COLUMN_WIDTH_TYPE = 11
    private val SPONSOR_1_COLUMN_WIDTH_TYPE = 12
    var placeholderText1: String? = ""
    var placeholderText2: String? = ""
    var placeholderText3: String? = ""
    var placeholderText4: String? = ""
    /**
     * Context passed to LayoutInflater.from in onCreateViewHolder. The init block sets it to the
     * constructor context, so reassigning it changes which context later holders inflate with.
     */
    var inflaterContext: Context? = null
    /**
     * Holds the same listener object as the constructor parameter; getIAdapterClicked returns the
     * parameter directly rather than this field.
     */
    private var clickListener: IAdapterClicked? = null
    /**
     * Created once in init and used only by bindTableEvent to format table times.
     */
    private var dateUtils: WTTDateUtils? = null

    /**
     * Runs after the property initialisers declared above it, so the "" default of eventId is
     * replaced here by the constructor value.
     */
    init {
        inflaterContext = context
        clickListener = iAdapterClicked
        eventId = eventID
        dateUtils = WTTDateUtils()
    }

    /**
     * Tests the row's predicates in a fixed order and binds with the first one that returns true.
     * A row that matches none, such as a rank row, keeps its inflated layout unchanged. Each check
     * calls matches?.get(position) again, so the list must keep the size it had when
     * getItemViewType ran.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (matches?.get(position)?.isMainHeaderItem() == true) {
            (holder as MatchTitleViewHolder).matchTitle.text =
                matches?.get(position)?.getMainHeaderText()

        } else if (matches?.get(position)?.isSubHeaderItem() == true) {
            val viewHolder = holder as MatchTypeViewHolder

            // When eventId equals the string "2603", the sub-header text and colour are left
            // untouched, so the holder keeps whatever the layout or an earlier binding put there.
            // A null eventId compares unequal and takes the normal path.
            if (!eventId.equals("2603")) {
                if (matches?.get(position)?.getSubHeaderText() != null) {
                    viewHolder.matchType.text = matches?.get(position)?.getSubHeaderText()
                } else {
                    viewHolder.matchType.text = "-"
                }
                // Colour comes from the row's own colour code through getColorAt, which throws if
                // the code is not a string Color.parseColor accepts.
                viewHolder.matchType.setTextColor(getColorAt(position))
            }

        } else if (matches?.get(position)?.isScoreComponent() == true) {
            // Singles score row. Score row 0 supplies the first team's fields and row 1 the second
            // team's, although both rows are ScoreComponentModel objects. With only one row,
            // awayScores stays null, and the second team falls back to a dash placeholder and zero
            // points.
            val scoreViewHolder = holder as ScoresViewHolder
            var homeScores: ScoreComponentModel? = null
            var awayScores: ScoreComponentModel? = null

            val totalScoreSets = matches?.get(position)?.getScoresRowsList()?.size
            // totalScoreSets!! throws when the row has no scores list. An empty list passes both
            // size checks as false and leaves both sides null.
            if (totalScoreSets!! >= 1) {
                homeScores = matches?.get(position)?.getScoresRowsList()?.get(0)
            }
            if (totalScoreSets >= 2) {
                awayScores = matches?.get(position)?.getScoresRowsList()?.get(1)
            }
            var homeTeamTotalPoints = 0
            var awayTeamTotalPoints = 0

            // Totals are strings. A non-empty value must be a decimal integer, or toInt throws
            // NumberFormatException. Null or empty totals count as 0.
            if (homeScores?.firstTeam_totalPoints != null && homeScores.firstTeam_totalPoints?.isNotEmpty()!!) {
                homeTeamTotalPoints = homeScores.firstTeam_totalPoints?.toInt()!!
            }

            if (awayScores?.secondTeam_totalPoints != null && awayScores.secondTeam_totalPoints?.isNotEmpty()!!) {
                awayTeamTotalPoints = awayScores.secondTeam_totalPoints?.toInt()!!
            }

            // The comparison is strict, so a tie marks neither side as the winner. For example,
            // home "3" and away "1" give isHomeTeamWin true and isAwayTeamWin false, while "2" and
            // "2" make both false.
            val isHomeTeamWin = homeTeamTotalPoints > awayTeamTotalPoints
            val isAwayTeamWin = awayTeamTotalPoints > homeTeamTotalPoints

            scoreViewHolder.firstTeam_playerRankingNumber.text =
                homeScores?.firstTeam_firstPlayerRank

            // Both branches colour the rank from homeScores.colorCode, and both throw when it is
            // null or unparseable. Cancellation only changes the flag alpha, to half opacity.
            if (matches?.get(position)?.isMatchCancelled()!!) {
                scoreViewHolder.firstTeam_playerRankingNumber.setTextColor(
                    Color.parseColor(
                        homeScores?.colorCode!!
                    )
                )
                scoreViewHolder.firstTeam_ivPlayerCountry.alpha = 0.5f
            } else {
                scoreViewHolder.firstTeam_playerRankingNumber.setTextColor(
                    Color.parseColor(
                        homeScores?.colorCode!!
                    )
                )
                scoreViewHolder.firstTeam_ivPlayerCountry.alpha = 1f
            }

            // The shown name is the first name, a space and the last name. A null last name prints
            // as "null", because Kotlin string concatenation renders null that way.
            if (homeScores?.firstTeam_firstPlayerFirstName != null) {
                scoreViewHolder.firstTeam_playerLastname.text =
                    homeScores.firstTeam_firstPlayerFirstName + " "+homeScores.firstTeam_firstPlayerLastName
                if (matches?.get(position)?.isMatchCancelled()!!) {
                    scoreViewHolder.firstTeam_playerLastname.setTextColor(
                        context.resources.getColor(R.color.White_50percent)
                    )
                } else {
                    scoreViewHolder.firstTeam_playerLastname.setTextColor(
                        context.resources.getColor(R.color.White_Color)
                    )
                }
            } else {
                // Only the text is set here; the name colour stays as the layout or the previous
                // row on this holder left it.
                scoreViewHolder.firstTeam_playerLastname.text = "-"
            }

            // Glide loads the flag asynchronously. Calling into() again on a recycled ImageView
            // replaces the earlier request for that view, so an old flag does not land on a new
            // row.
            Glide.with(context)
                .load(homeScores?.firstTeam_firstPlayerCountryFlagURL)
                .into(scoreViewHolder.firstTeam_ivPlayerCountry)

            // Shows the raw total string, or a dash when it is null or empty. The dash case
            // matches a numeric total of 0 in the win check.
            scoreViewHolder.firstTeam_totalGames.text =
                if (homeScores?.firstTeam_totalPoints != null && homeScores.firstTeam_totalPoints
                    !!.isNotEmpty()
                ) homeScores.firstTeam_totalPoints else "-"

            // Both branches set white, so the win shows only through the typeface: ultra for the
            // winner, medium otherwise. The colour set here is then overwritten by the
            // cancellation check that follows.
            if (isHomeTeamWin) {
                scoreViewHolder.firstTeam_totalGames.setTextColor(whiteColor)
                scoreViewHolder.firstTeam_totalGames.typeface = regularUltraTypeface
            } else {
                scoreViewHolder.firstTeam_totalGames.setTextColor(whiteColor)
                scoreViewHolder.firstTeam_totalGames.typeface = regularMediumTypeface
            }

            // Final colour of the first team's total: 50 percent white when the match is
            // cancelled, full white otherwise.
            if (matches?.get(position)?.isMatchCancelled()!!) {
                scoreViewHolder.firstTeam_totalGames.setTextColor(
                    context.resources.getColor(R.color.White_50percent)
                )
            } else {
                scoreViewHolder.firstTeam_totalGames.setTextColor(
                    context.resources.getColor(R.color.White_Color)
                )
            }

            // Game slots are filled by index, up to seven. For example, three entries fill game1
            // to game3, and game4 to game7 keep whatever text they already held, since only slots
            // within the list size are written.
            if (homeScores?.firstTeamScoresArrayList != null) {
                if (homeScores.firstTeamScoresArrayList?.size!! >= 1) {
                    if (homeScores.firstTeamScoresArrayList?.size!! >= 1) {
                        scoreViewHolder.firstTeam_game1.text =
                            homeScores.firstTeamScoresArrayList?.get(0)?.getScore()
                    }
                    if (homeScores.firstTeamScoresArrayList?.size!! >= 2) {
                        scoreViewHolder.firstTeam_game2.text =
                            homeScores.firstTeamScoresArrayList?.get(1)?.getScore()
                    }
                    if (homeScores.firstTeamScoresArrayList?.size!! >= 3) {
                        scoreViewHolder.firstTeam_game3.text =
                            homeScores.firstTeamScoresArrayList?.get(2)?.getScore()
                    }
                    if (homeScores.firstTeamScoresArrayList?.size!! >= 4) {
                        scoreViewHolder.firstTeam_game4.text =
                            homeScores.firstTeamScoresArrayList?.get(3)?.getScore()
                    }
                    if (homeScores.firstTeamScoresArrayList?.size!! >= 5) {
                        scoreViewHolder.firstTeam_game5.text =
                            homeScores.firstTeamScoresArrayList?.get(4)?.getScore()
                    }
                    if (homeScores.firstTeamScoresArrayList?.size!! >= 6) {
                        scoreViewHolder.firstTeam_game6.text =
                            homeScores.firstTeamScoresArrayList?.get(5)?.getScore()
                    }
                    if (homeScores.firstTeamScoresArrayList?.size!! >= 7) {
                        scoreViewHolder.firstTeam_game7.text =
                            homeScores.firstTeamScoresArrayList?.get(6)?.getScore()
                    }

                    // A winning game is white and narrow bold; any other game is 70 percent white
                    // and narrow medium. get(0) is reached only after the size check above.
                    // getOrNull sends slots past the list end to the non-winner style.
                    if (homeScores.firstTeamScoresArrayList?.get(0)?.isWinner() == true) {
                        scoreViewHolder.firstTeam_game1.setTextColor(whiteColor)
                        scoreViewHolder.firstTeam_game1.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.firstTeam_game1.setTextColor(white70PercentColor)
                        scoreViewHolder.firstTeam_game1.typeface = narrowMediumTypeface
                    }

                    if (homeScores.firstTeamScoresArrayList?.getOrNull(1)?.isWinner() == true) {
                        scoreViewHolder.firstTeam_game2.setTextColor(whiteColor)
                        scoreViewHolder.firstTeam_game2.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.firstTeam_game2.setTextColor(white70PercentColor)
                        scoreViewHolder.firstTeam_game2.typeface = narrowMediumTypeface
                    }

                    if (homeScores.firstTeamScoresArrayList?.getOrNull(2)?.isWinner() == true) {
                        scoreViewHolder.firstTeam_game3.setTextColor(whiteColor)
                        scoreViewHolder.firstTeam_game3.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.firstTeam_game3.setTextColor(white70PercentColor)
                        scoreViewHolder.firstTeam_game3.typeface = narrowMediumTypeface
                    }

                    if (homeScores.firstTeamScoresArrayList?.getOrNull(3)?.isWinner() == true) {
                        scoreViewHolder.firstTeam_game4.setTextColor(whiteColor)
                        scoreViewHolder.firstTeam_game4.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.firstTeam_game4.setTextColor(white70PercentColor)
                        scoreViewHolder.firstTeam_game4.typeface = narrowMediumTypeface
                    }

                    if (homeScores.firstTeamScoresArrayList?.getOrNull(4)?.isWinner() == true) {
                        scoreViewHolder.firstTeam_game5.setTextColor(whiteColor)
                        scoreViewHolder.firstTeam_game5.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.firstTeam_game5.setTextColor(white70PercentColor)
                        scoreViewHolder.firstTeam_game5.typeface = narrowMediumTypeface
                    }

                    if (homeScores.firstTeamScoresArrayList?.getOrNull(5)?.isWinner() == true) {
                        scoreViewHolder.firstTeam_game6.setTextColor(whiteColor)
                        scoreViewHolder.firstTeam_game6.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.firstTeam_game6.setTextColor(white70PercentColor)
                        scoreViewHolder.firstTeam_game6.typeface = narrowMediumTypeface
                    }

                    if (homeScores.firstTeamScoresArrayList?.getOrNull(6)?.isWinner() == true) {
                        scoreViewHolder.firstTeam_game7.setTextColor(whiteColor)
                        scoreViewHolder.firstTeam_game7.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.firstTeam_game7.setTextColor(white70PercentColor)
                        scoreViewHolder.firstTeam_game7.typeface = narrowMediumTypeface
                    }
                }
            }
            // The second team follows the same steps as the first but reads the second-team fields
            // of awayScores, which is null when the row has fewer than two score rows.
            scoreViewHolder.secondTeam_playerRankingNumber.text =
                awayScores?.secondTeam_firstPlayerRank

            // In the cancelled case colorCode!! throws when awayScores or its colour is null. The
            // live branch checks for null first and otherwise leaves the rank colour as it was.
            if (matches?.get(position)?.isMatchCancelled()!!) {
                scoreViewHolder.secondTeam_playerRankingNumber.setTextColor(
                    Color.parseColor(
                        awayScores?.colorCode!!
                    )
                )
                scoreViewHolder.secondTeam_ivPlayerCountry.alpha = 0.5f
            } else {
                if (awayScores?.colorCode != null)
                    scoreViewHolder.secondTeam_playerRankingNumber.setTextColor(
                        Color.parseColor(
                            awayScores?.colorCode!!
                        )
                    )

                scoreViewHolder.secondTeam_ivPlayerCountry.alpha = 1f
            }

            // Builds the name the same way as the first team, and dims it only when the name
            // exists.
            if (awayScores?.secondTeam_firstPlayerFirstName != null) {
                scoreViewHolder.secondTeam_playerLastname.text =
                    awayScores.secondTeam_firstPlayerFirstName + " " + awayScores.secondTeam_firstPlayerLastName
                if (matches?.get(position)?.isMatchCancelled()!!) {
                    scoreViewHolder.secondTeam_playerLastname.setTextColor(
                        context.resources.getColor(R.color.White_50percent)
                    )
                } else {
                    scoreViewHolder.secondTeam_playerLastname.setTextColor(
                        context.resources.getColor(R.color.White_Color)
                    )
                }
            } else {
                // The second-team placeholder is "- -", unlike the single dash used for the first
                // team.
                scoreViewHolder.secondTeam_playerLastname.text = "- -"
            }

            Glide.with(context)
                .load(awayScores?.secondTeam_firstPlayerCountryFlagURL)
                .into(scoreViewHolder.secondTeam_ivPlayerCountry)

            // Same display rule as the first team's total: the raw string, or a dash when null or
            // empty.
            scoreViewHolder.secondTeam_totalGames.text =
                if (awayScores?.secondTeam_totalPoints != null && awayScores.secondTeam_totalPoints
                    !!.isNotEmpty()
                ) awayScores.secondTeam_totalPoints else "-"

            // The typeface marks the winner; the colour is replaced by the cancellation check
            // right after.
            if (isAwayTeamWin) {
                scoreViewHolder.secondTeam_totalGames.setTextColor(whiteColor)
                scoreViewHolder.secondTeam_totalGames.typeface = regularUltraTypeface
            } else {
                scoreViewHolder.secondTeam_totalGames.setTextColor(whiteColor)
                scoreViewHolder.secondTeam_totalGames.typeface = regularMediumTypeface
            }

            if (matches?.get(position)?.isMatchCancelled()!!) {
                scoreViewHolder.secondTeam_totalGames.setTextColor(
                    context.resources.getColor(R.color.White_50percent)
                )
            } else {
                scoreViewHolder.secondTeam_totalGames.setTextColor(
                    context.resources.getColor(R.color.White_Color)
                )
            }

            // Unlike the first team, once the list has at least one entry all seven slots are
            // written. getOrNull yields null past the end, which clears those slots, so three
            // entries leave game4 to game7 empty.
            if (awayScores?.secondTeamScoresArrayList != null) {
                if (awayScores.secondTeamScoresArrayList?.size!! >= 1) {
                    scoreViewHolder.secondTeam_game1.text =
                        awayScores.secondTeamScoresArrayList?.get(0)?.getScore()
                    scoreViewHolder.secondTeam_game2.text =
                        awayScores.secondTeamScoresArrayList?.getOrNull(1)?.getScore()
                    scoreViewHolder.secondTeam_game3.text =
                        awayScores.secondTeamScoresArrayList?.getOrNull(2)?.getScore()
                    scoreViewHolder.secondTeam_game4.text =
                        awayScores.secondTeamScoresArrayList?.getOrNull(3)?.getScore()
                    scoreViewHolder.secondTeam_game5.text =
                        awayScores.secondTeamScoresArrayList?.getOrNull(4)?.getScore()
                    scoreViewHolder.secondTeam_game6.text =
                        awayScores.secondTeamScoresArrayList?.getOrNull(5)?.getScore()
                    scoreViewHolder.secondTeam_game7.text =
                        awayScores.secondTeamScoresArrayList?.getOrNull(6)?.getScore()

                    // Same winner styling as the first team's games, with missing slots styled as
                    // non-winners.
                    if (awayScores.secondTeamScoresArrayList?.get(0)?.isWinner() == true) {
                        scoreViewHolder.secondTeam_game1.setTextColor(whiteColor)
                        scoreViewHolder.secondTeam_game1.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.secondTeam_game1.setTextColor(white70PercentColor)
                        scoreViewHolder.secondTeam_game1.typeface = narrowMediumTypeface
                    }

                    if (awayScores.secondTeamScoresArrayList?.getOrNull(1)?.isWinner() == true) {
                        scoreViewHolder.secondTeam_game2.setTextColor(whiteColor)
                        scoreViewHolder.secondTeam_game2.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.secondTeam_game2.setTextColor(white70PercentColor)
                        scoreViewHolder.secondTeam_game2.typeface = narrowMediumTypeface
                    }

                    if (awayScores.secondTeamScoresArrayList?.getOrNull(2)?.isWinner() == true) {
                        scoreViewHolder.secondTeam_game3.setTextColor(whiteColor)
                        scoreViewHolder.secondTeam_game3.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.secondTeam_game3.setTextColor(white70PercentColor)
                        scoreViewHolder.secondTeam_game3.typeface = narrowMediumTypeface
                    }

                    if (awayScores.secondTeamScoresArrayList?.getOrNull(3)?.isWinner() == true) {
                        scoreViewHolder.secondTeam_game4.setTextColor(whiteColor)
                        scoreViewHolder.secondTeam_game4.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.secondTeam_game4.setTextColor(white70PercentColor)
                        scoreViewHolder.secondTeam_game4.typeface = narrowMediumTypeface
                    }

                    if (awayScores.secondTeamScoresArrayList?.getOrNull(4)?.isWinner() == true) {
                        scoreViewHolder.secondTeam_game5.setTextColor(whiteColor)
                        scoreViewHolder.secondTeam_game5.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.secondTeam_game5.setTextColor(white70PercentColor)
                        scoreViewHolder.secondTeam_game5.typeface = narrowMediumTypeface
                    }

                    if (awayScores.secondTeamScoresArrayList?.getOrNull(5)?.isWinner() == true) {
                        scoreViewHolder.secondTeam_game6.setTextColor(whiteColor)
                        scoreViewHolder.secondTeam_game6.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.secondTeam_game6.setTextColor(white70PercentColor)
                        scoreViewHolder.secondTeam_game6.typeface = narrowMediumTypeface
                    }

                    if (awayScores.secondTeamScoresArrayList?.getOrNull(6)?.isWinner() == true) {
                        scoreViewHolder.secondTeam_game7.setTextColor(whiteColor)
                        scoreViewHolder.secondTeam_game7.typeface = narrowBoldTypeface
                    } else {
                        scoreViewHolder.secondTeam_game7.setTextColor(white70PercentColor)
                        scoreViewHolder.secondTeam_game7.typeface = narrowMediumTypeface
                    }
                }
            }

        } else if (matches?.get(position)?.isTablePlayersComponent() == true) {
            // Plain table row: the table name, the place, and a "city, country" line, all set by
            // bindTable.
            bindTable(holder as TableViewHolder, position)

        } else if (matches?.get(position)?.isMoreResultComponent() == true) {
            holder as MoreViewHolder // no binding for the more button

        } else if (matches?.get(position)?.isDoublesScoreComponent() == true) {
            // Doubles rows carry four players, so they use their own holder and bind path.
            bindDoublesScore(holder as DoublesScoreViewHolder, position)

        } else if (matches?.get(position)?.isTableEventComponent() == true) {
            // The holder may come from either table-event layout (live or cancelled); both are
            // bound by the same method.
            bindTableEvent(holder as TableEventViewHolder, position)

        } else if (matches?.get(position)?.isEventHeaderItem() == true) {
            bindEventHeader(holder as EventHeaderViewHolder, position)

        } else if (matches?.get(position)?.isShouldSponsorTake1ColumnWidth() == true) {
            // All three sponsor widths bind the same way; only the view type chosen in
            // getItemViewType differs.
            bindSponsor(holder as SponsorViewHolder, position)

        } else if (matches?.get(position)?.isShouldSponsorTake2ColumnWidth() == true) {
            bindSponsor(holder as SponsorViewHolder, position)

        } else if (matches?.get(position)?.isShouldSponsorTake3ColumnWidth() == true) {
            bindSponsor(holder as SponsorViewHolder, position)

        }
    }

    /**
     * Lowercases the header with the device locale, capitalises the first character and appends "
     * Matches". For example, "MEN'S SINGLES" becomes "Men's singles Matches". A null header prints
     * as "null Matches".
     */
    private fun bindEventHeader(holder: EventHeaderViewHolder, position: Int) {
        val headerText =
            matches?.get(position)?.getMainHeaderText()?.lowercase(Locale.getDefault())
        holder.tvHeader.text =
            headerText?.let { it.capitalize() } + " "+"Matches"

    }

    /**
     * Sets the heading and image, then gives the image a new EventDetailSponsorClickListener
     * holding this adapter and the position at bind time. This replaces any listener from an
     * earlier binding of the same holder.
     */
    private fun bindSponsor(holder: SponsorViewHolder, position: Int) {
        holder.tvSponsorLabel.text = matches?.get(position)?.getSponsorHeadingText()
        Glide.with(context).load(matches?.get(position)?.getSponsorImage())
            .into(holder.ivSponsorImage)
        holder.ivSponsorImage.setOnClickListener(EventDetailSponsorClickListener(this, position))
    }

    /**
     * Doubles counterpart of the singles branch. Row 0 is read without a size check, so a row with
     * an empty scores list throws IndexOutOfBoundsException. Row 1 is optional; when it is
     * missing, the whole second-team section is skipped and those views keep their previous
     * content.
     */
    private fun bindDoublesScore(holder: DoublesScoreViewHolder, position: Int) {
        val homeScores: ScoreComponentModel? = matches?.get(position)?.getScoresRowsList()?.get(0)
        var awayScores: ScoreComponentModel? = null

        val totalScoreSets = matches?.get(position)?.getScoresRowsList()?.size
        if (totalScoreSets!! >= 2) {
            awayScores = matches?.get(position)?.getScoresRowsList()?.get(1)
        }
        var homeTeamTotalPoints = 0
        var awayTeamTotalPoints = 0

        // Same total parsing as singles: non-empty totals must be decimal integers, and missing
        // ones count as 0.
        if (homeScores?.firstTeam_totalPoints != null && homeScores.firstTeam_totalPoints?.isNotEmpty()!!) {
            homeTeamTotalPoints = homeScores.firstTeam_totalPoints?.toInt()!!
        }

        if (awayScores?.secondTeam_totalPoints != null && awayScores.secondTeam_totalPoints?.isNotEmpty()!!) {
            awayTeamTotalPoints = awayScores.secondTeam_totalPoints?.toInt()!!
        }

        // Strict comparison again, so equal totals leave both flags false and both totals in the
        // medium typeface.
        val isFirstTeamWin = homeTeamTotalPoints > awayTeamTotalPoints
        val isSecondTeamWin = awayTeamTotalPoints > homeTeamTotalPoints



        // The first team's ranking comes from the first player's rank. Names are joined as first
        // plus last, with no dash fallback, so missing parts print as "null".
        holder.tvPlayersRanking.text = homeScores?.firstTeam_firstPlayerRank
        holder.tvFirstTeam_FirstPlayer_secondName.text =
            homeScores?.firstTeam_firstPlayerFirstName + " " + homeScores?.firstTeam_firstPlayerLastName
        holder.tvFirstTeam_secondPlayer_secondName.text =
            homeScores?.firstTeam_secondPlayerFirstName + " " + homeScores?.firstTeam_secondPlayerLastName

        // Cancelled rows dim both names to 50 percent white and both flags to half alpha. The rank
        // colour comes from homeScores.colorCode in both branches, and that value must be
        // non-null.
        if (matches?.get(position)?.isMatchCancelled()!!) {
            holder.tvPlayersRanking.setTextColor(Color.parseColor(homeScores?.colorCode!!))
            holder.tvFirstTeam_FirstPlayer_secondName.setTextColor(context.resources.getColor(R.color.White_50percent))
            holder.tvFirstTeam_secondPlayer_secondName.setTextColor(
                context.resources.getColor(
                    R.color.White_50percent
                )
            )
            holder.ivFirstTeam_firstPlayerCountry.alpha = 0.5f
            holder.ivFirstTeam_SecondPlayerCountry.alpha = 0.5f
        } else {
            holder.tvPlayersRanking.setTextColor(Color.parseColor(homeScores?.colorCode!!))
            holder.tvFirstTeam_FirstPlayer_secondName.setTextColor(context.resources.getColor(R.color.White_Color))
            holder.tvFirstTeam_secondPlayer_secondName.setTextColor(context.resources.getColor(R.color.White_Color))
            holder.ivFirstTeam_firstPlayerCountry.alpha = 1f
            holder.ivFirstTeam_SecondPlayerCountry.alpha = 1f
        }

        Glide.with(context).load(homeScores?.firstTeam_firstPlayerCountryFlagURL)
            .into(holder.ivFirstTeam_firstPlayerCountry)

        Glide.with(context).load(homeScores?.firstTeam_secondPlayerCountryFlagURL)
            .into(holder.ivFirstTeam_SecondPlayerCountry)

        // The raw total string, or a dash when it is null or empty.
        holder.tvFirstTeamTotalWin.text =
            if (homeScores?.firstTeam_totalPoints != null && homeScores.firstTeam_totalPoints
                    ?.isNotEmpty()!!
            ) homeScores.firstTeam_totalPoints else "-"

        // The typeface carries the win; the colour set here is overwritten by the cancellation
        // check below.
        if (isFirstTeamWin) {
            holder.tvFirstTeamTotalWin.setTextColor(whiteColor)
            holder.tvFirstTeamTotalWin.typeface = regularUltraTypeface

        } else {
            holder.tvFirstTeamTotalWin.setTextColor(whiteColor)
            holder.tvFirstTeamTotalWin.typeface = regularMediumTypeface
        }

        if (matches?.get(position)?.isMatchCancelled()!!) {
            holder.tvFirstTeamTotalWin.setTextColor(
                context.resources.getColor(R.color.White_50percent)
            )
        } else {
            holder.tvFirstTeamTotalWin.setTextColor(
                context.resources.getColor(R.color.White_Color)
            )
        }

        // homeScores?.firstTeamScoresArrayList?.size!! throws when the scores list is null. With n
        // entries, slots 1 to n are written and the remaining slots keep their old text.
        if (homeScores?.firstTeamScoresArrayList?.size!! >= 1) {
            holder.firstPlayerGame1.text =
                homeScores.firstTeamScoresArrayList?.get(0)?.getScore()
        }

        if (homeScores?.firstTeamScoresArrayList?.size!! >= 2) {
            holder.firstPlayerGame2.text =
                homeScores.firstTeamScoresArrayList?.get(1)?.getScore()
        }

        if (homeScores?.firstTeamScoresArrayList?.size!! >= 3) {
            holder.firstPlayerGame3.text =
                homeScores.firstTeamScoresArrayList?.get(2)?.getScore()
        }

        if (homeScores?.firstTeamScoresArrayList?.size!! >= 4) {
            holder.firstPlayerGame4.text =
                homeScores.firstTeamScoresArrayList?.get(3)?.getScore()
        }

        if (homeScores?.firstTeamScoresArrayList?.size!! >= 5) {
            holder.firstPlayerGame5.text =
                homeScores.firstTeamScoresArrayList?.get(4)?.getScore()
        }

        if (homeScores?.firstTeamScoresArrayList?.size!! >= 6) {
            holder.firstPlayerGame6.text =
                homeScores.firstTeamScoresArrayList?.get(5)?.getScore()
        }

        if (homeScores?.firstTeamScoresArrayList?.size!! >= 7) {
            holder.firstPlayerGame7.text =
                homeScores.firstTeamScoresArrayList?.get(6)?.getScore()
        }

        // homeScores is known to be non-null here, because the earlier !! on its list would have
        // thrown otherwise. getOrNull gives missing games the non-winner style.
        if (homeScores.firstTeamScoresArrayList?.getOrNull(0)?.isWinner() == true) {
            holder.firstPlayerGame1.setTextColor(whiteColor)
            holder.firstPlayerGame1.typeface = narrowBoldTypeface
        } else {
            holder.firstPlayerGame1.setTextColor(white70PercentColor)
            holder.firstPlayerGame1.typeface = narrowMediumTypeface
        }

        if (homeScores.firstTeamScoresArrayList?.getOrNull(1)?.isWinner() == true) {
            holder.firstPlayerGame2.setTextColor(whiteColor)
            holder.firstPlayerGame2.typeface = narrowBoldTypeface
        } else {
            holder.firstPlayerGame2.setTextColor(white70PercentColor)
            holder.firstPlayerGame2.typeface = narrowMediumTypeface
        }

        if (homeScores.firstTeamScoresArrayList?.getOrNull(2)?.isWinner() == true) {
            holder.firstPlayerGame3.setTextColor(whiteColor)
            holder.firstPlayerGame3.typeface = narrowBoldTypeface
        } else {
            holder.firstPlayerGame3.setTextColor(white70PercentColor)
            holder.firstPlayerGame3.typeface = narrowMediumTypeface
        }

        if (homeScores.firstTeamScoresArrayList?.getOrNull(3)?.isWinner() == true) {
            holder.firstPlayerGame4.setTextColor(whiteColor)
            holder.firstPlayerGame4.typeface = narrowBoldTypeface
        } else {
            holder.firstPlayerGame4.setTextColor(white70PercentColor)
            holder.firstPlayerGame4.typeface = narrowMediumTypeface
        }

        if (homeScores.firstTeamScoresArrayList?.getOrNull(4)?.isWinner() == true) {
            holder.firstPlayerGame5.setTextColor(whiteColor)
            holder.firstPlayerGame5.typeface = narrowBoldTypeface
        } else {
            holder.firstPlayerGame5.setTextColor(white70PercentColor)
            holder.firstPlayerGame5.typeface = narrowMediumTypeface
        }

        if (homeScores.firstTeamScoresArrayList?.getOrNull(5)?.isWinner() == true) {
            holder.firstPlayerGame6.setTextColor(whiteColor)
            holder.firstPlayerGame6.typeface = narrowBoldTypeface
        } else {
            holder.firstPlayerGame6.setTextColor(white70PercentColor)
            holder.firstPlayerGame6.typeface = narrowMediumTypeface
        }

        if (homeScores.firstTeamScoresArrayList?.getOrNull(6)?.isWinner() == true) {
            holder.firstPlayerGame7.setTextColor(whiteColor)
            holder.firstPlayerGame7.typeface = narrowBoldTypeface
        } else {
            holder.firstPlayerGame7.setTextColor(white70PercentColor)
            holder.firstPlayerGame7.typeface = narrowMediumTypeface
        }

        // The second team is bound only when a second score row exists. Its ranking reads
        // secondTeam_secondPlayerRank, whereas the singles branch reads
        // secondTeam_firstPlayerRank.
        if (awayScores != null) {
            holder.tvSecondTeamRanking.text = awayScores.secondTeam_secondPlayerRank
            holder.tvSecondTeam_firstPlayerLastName.text =
                awayScores.secondTeam_firstPlayerFirstName + " " + awayScores.secondTeam_firstPlayerLastName
            holder.tvSecondTeam_secondPlayerLastName.text =
                awayScores.secondTeam_secondPlayerFirstName + " " + awayScores.secondTeam_secondPlayerLastName

            if (matches?.get(position)?.isMatchCancelled()!!) {
                // colorCode!! throws when the second row has no colour, in both the cancelled and
                // the live branch.
                holder.tvSecondTeamRanking.setTextColor(Color.parseColor(awayScores.colorCode!!))
                holder.tvSecondTeam_firstPlayerLastName.setTextColor(
                    context.resources.getColor(
                        R.color.White_50percent
                    )
                )
                holder.tvSecondTeam_secondPlayerLastName.setTextColor(
                    context.resources.getColor(
                        R.color.White_50percent
                    )
                )
                holder.ivSecondTeam_firstPlayerCountry.alpha = 0.5f
                holder.ivSecondTeam_secondPlayerCountry.alpha = 0.5f
            } else {
                holder.tvSecondTeamRanking.setTextColor(Color.parseColor(awayScores.colorCode!!))
                holder.tvSecondTeam_firstPlayerLastName.setTextColor(
                    context.resources.getColor(
                        R.color.White_Color
                    )
                )
                holder.tvSecondTeam_secondPlayerLastName.setTextColor(
                    context.resources.getColor(
                        R.color.White_Color
                    )
                )
                holder.ivSecondTeam_firstPlayerCountry.alpha = 1f
                holder.ivSecondTeam_secondPlayerCountry.alpha = 1f
            }

            // Both second-team flags load through Glide, even when the match is cancelled; only
            // their alpha reflects cancellation.
            Glide.with(context).load(awayScores.secondTeam_firstPlayerCountryFlagURL)
                .into(holder.ivSecondTeam_firstPlayerCountry)

            Glide.with(context).load(awayScores.secondTeam_secondPlayerCountryFlagURL)
                .into(holder.ivSecondTeam_secondPlayerCountry)

            holder.tvSecondTeamTotalWin.text =
                if (awayScores.secondTeam_totalPoints != null && awayScores.secondTeam_totalPoints
                        ?.isNotEmpty()!!
                ) awayScores.secondTeam_totalPoints else "-"

            // Winner gets the ultra typeface; the colour is then replaced by the cancellation
            // check.
            if (isSecondTeamWin) {
                holder.tvSecondTeamTotalWin.setTextColor(whiteColor)
                holder.tvSecondTeamTotalWin.typeface = regularUltraTypeface
            } else {
                holder.tvSecondTeamTotalWin.setTextColor(whiteColor)
                holder.tvSecondTeamTotalWin.typeface = regularMediumTypeface
            }

            if (matches?.get(position)?.isMatchCancelled()!!) {
                holder.tvSecondTeamTotalWin.setTextColor(
                    context.resources.getColor(R.color.White_50percent)
                )
            } else {
                holder.tvSecondTeamTotalWin.setTextColor(
                    context.resources.getColor(R.color.White_Color)
                )
            }

            // All seven second-team slots are written. Slots past the list size get no text.
            holder.secondTeamGame1.text =
                awayScores.secondTeamScoresArrayList?.getOrNull(0)?.getScore()
            holder.secondTeamGame2.text =
                awayScores.secondTeamScoresArrayList?.getOrNull(1)?.getScore()
            holder.secondTeamGame3.text =
                awayScores.secondTeamScoresArrayList?.getOrNull(2)?.getScore()
            holder.secondTeamGame4.text =
                awayScores.secondTeamScoresArrayList?.getOrNull(3)?.getScore()
            holder.secondTeamGame5.text =
                awayScores.secondTeamScoresArrayList?.getOrNull(4)?.getScore()
            holder.secondTeamGame6.text =
                awayScores.secondTeamScoresArrayList?.getOrNull(5)?.getScore()
            holder.secondTeamGame7.text =
                awayScores.secondTeamScoresArrayList?.getOrNull(6)?.getScore()

            // Winning games are white and narrow bold, the rest 70 percent white and narrow
            // medium, including empty slots past the list end.
            if (awayScores.secondTeamScoresArrayList?.getOrNull(0)?.isWinner() == true) {
                holder.secondTeamGame1.setTextColor(whiteColor)
                holder.secondTeamGame1.typeface = narrowBoldTypeface
            } else {
                holder.secondTeamGame1.setTextColor(white70PercentColor)
                holder.secondTeamGame1.typeface = narrowMediumTypeface
            }

            if (awayScores.secondTeamScoresArrayList?.getOrNull(1)?.isWinner() == true) {
                holder.secondTeamGame2.setTextColor(whiteColor)
                holder.secondTeamGame2.typeface = narrowBoldTypeface
            } else {
                holder.secondTeamGame2.setTextColor(white70PercentColor)
                holder.secondTeamGame2.typeface = narrowMediumTypeface
            }

            if (awayScores.secondTeamScoresArrayList?.getOrNull(2)?.isWinner() == true) {
                holder.secondTeamGame3.setTextColor(whiteColor)
                holder.secondTeamGame3.typeface = narrowBoldTypeface
            } else {
                holder.secondTeamGame3.setTextColor(white70PercentColor)
                holder.secondTeamGame3.typeface = narrowMediumTypeface
            }

            if (awayScores.secondTeamScoresArrayList?.getOrNull(3)?.isWinner() == true) {
                holder.secondTeamGame4.setTextColor(whiteColor)
                holder.secondTeamGame4.typeface = narrowBoldTypeface
            } else {
                holder.secondTeamGame4.setTextColor(white70PercentColor)
                holder.secondTeamGame4.typeface = narrowMediumTypeface
            }

            if (awayScores.secondTeamScoresArrayList?.getOrNull(4)?.isWinner() == true) {
                holder.secondTeamGame5.setTextColor(whiteColor)
                holder.secondTeamGame5.typeface = narrowBoldTypeface
            } else {
                holder.secondTeamGame5.setTextColor(white70PercentColor)
                holder.secondTeamGame5.typeface = narrowMediumTypeface
            }

            if (awayScores.secondTeamScoresArrayList?.getOrNull(5)?.isWinner() == true) {
                holder.secondTeamGame6.setTextColor(whiteColor)
                holder.secondTeamGame6.typeface = narrowBoldTypeface
            } else {
                holder.secondTeamGame6.setTextColor(white70PercentColor)
                holder.secondTeamGame6.typeface = narrowMediumTypeface
            }

            if (awayScores.secondTeamScoresArrayList?.getOrNull(6)?.isWinner() == true) {
                holder.secondTeamGame7.setTextColor(whiteColor)
                holder.secondTeamGame7.typeface = narrowBoldTypeface
            } else {
                holder.secondTeamGame7.setTextColor(white70PercentColor)
                holder.secondTeamGame7.typeface = narrowMediumTypeface
            }


        }

    }

    /**
     * Binds a scheduled table match: an optional competition-type label, the table name, a
     * formatted time, and a tinted button whose visibility depends on the row's button flag and
     * cancellation state.
     */
    private fun bindTableEvent(holder: TableEventViewHolder, position: Int) {
        // Only when eventId equals "2603" does the row show the competition type in the row
        // colour; otherwise the label is hidden. Nothing here sets it back to visible, so this
        // relies on eventId staying the same for the adapter's lifetime.
        if (eventId.equals("2603")) {
            holder.tvMatchType.text = matches?.get(position)?.getCompetitionType()
            holder.tvMatchType.setTextColor(getColorAt(position))
        } else {
            holder.tvMatchType.visibility = View.GONE
        }

        holder.tvTable.text = matches?.get(position)?.getTableName()
        var timeStamp = ""
        // Any exception from parsing is printed and swallowed, which leaves timeStamp empty. If
        // dateUtils or the parse result is null, Kotlin's toString on null gives "null", which
        // shows as "NULL" after uppercasing.
        try {
            timeStamp =
                if (matches?.get(position)?.getTableGameTime() != null && matches?.get(position)?.getTableGameTime()
                        ?.isNotEmpty()!!
                ) {
                    dateUtils?.parseEventDetailsTableDate(matches?.get(position)?.getTableGameTime())
                        .toString().uppercase()
                } else
                    ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.tvTime.text = timeStamp

        // The button shows only when the row asks for it and the match is not cancelled.
        // isTableButtonVisible()!! throws if the row returns null.
        if (matches?.get(position)?.isTableButtonVisible()!!) {

            if (matches?.get(position)?.isMatchCancelled()!!) {
                holder.watchLiveOrHighlight.visibility = View.GONE
            } else {
                holder.watchLiveOrHighlight.visibility = View.VISIBLE
            }
        } else {
            holder.watchLiveOrHighlight.visibility = View.GONE
        }

        holder.watchLiveOrHighlight.text = matches?.get(position)?.getEventTableButtonLabel()
        // Tints the button's background drawable with the row's colour code, which must be
        // non-null and parseable. The text is set to black to sit over the tint.
        val upArrow = holder.watchLiveOrHighlight.background
        val wrapDrawable: Drawable = DrawableCompat.wrap(upArrow)
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(matches?.get(position)?.getColorCode()!!))
        holder.watchLiveOrHighlight.setTextColor(context.resources.getColor(R.color.Black_Color))


        // The listener receives this adapter and the bound position, and it is attached even when
        // the button is hidden.
        holder.watchLiveOrHighlight.setOnClickListener(EventDetailMatchClickListener(this, position))
    }

    /**
     * The location line is city, a comma and country; a null part prints as "null", so a null city
     * with country "X" shows "null, X".
     */
    private fun bindTable(holder: TableViewHolder, position: Int) {
        holder.tvTable.text = matches?.get(position)?.getTableName()
        holder.tvPlace.text = matches?.get(position)?.getTablePlace()
        holder.tvCountryCity.text =
            matches?.get(position)?.getTableCity() + ", " + matches?.get(position)?.getTableCountry()
    }

    /**
     * The first true predicate wins, so the order matters when a row could match several. A table
     * event is classed before the rank-row check is tried, and cancellation picks between its two
     * types. Rows that match nothing become RANK_COMPONENT_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            matches?.get(position)?.isMainHeaderItem() == true -> {
                HEADER_COMPONENT_TYPE
            }

            matches?.get(position)?.isSubHeaderItem() == true -> {
                SUB_HEADER_COMPONENT_TYPE
            }

            matches?.get(position)?.isScoreComponent() == true -> {
                SCORE_COMPONENT_TYPE
            }

            matches?.get(position)?.isMoreResultComponent() == true -> {
                MORE_MATCHES_COMPONENT_TYPE
            }

            matches?.get(position)?.isDoublesScoreComponent() == true -> {
                DOUBLES_SCORE_COMPONENT_TYPE
            }

            matches?.get(position)?.isTablePlayersComponent() == true -> {
                TABLE_COMPONENT_TYPE
            }

            matches?.get(position)?.isEventHeaderItem() == true -> {
                TABLE_EVENT_HEADER_TYPE
            }

            // Cancellation splits table events into two view types, so recycled holders keep the
            // matching layout variant.
            matches?.get(position)?.isTableEventComponent() == true -> {
                if (matches?.get(position)?.isMatchCancelled() == true)
                    TABLE_EVENT_COMPONENT_CANCELLED_TYPE
                else
                    TABLE_EVENT_COMPONENT_TYPE
            }

            matches?.get(position)?.isRankRowItemWithoutSubHeader() == true -> {
                RANK_ROW_COMPONENT_TYPE
            }

            matches?.get(position)?.isShouldSponsorTake1ColumnWidth() == true -> {
                SPONSOR_1_COLUMN_WIDTH_TYPE
            }

            matches?.get(position)?.isShouldSponsorTake2ColumnWidth() == true -> {
                SPONSOR_2_COLUMN_WIDTH_TYPE
            }

            matches?.get(position)?.isShouldSponsorTake3ColumnWidth() == true -> {
                SPONSOR_3_COLUMN_WIDTH_TYPE
            }
            else -> {
                RANK_COMPONENT_TYPE
            }
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the view itself. Passing
     * parent lets the layout params of the XML root resolve against it.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(inflaterContext)
        return when (viewType) {
            HEADER_COMPONENT_TYPE -> {
                val v =
                    inflater.inflate(R.layout.component_player_matchtitle, parent, false)
                MatchTitleViewHolder(v)
            }
            SUB_HEADER_COMPONENT_TYPE -> {
                val v = inflater.inflate(R.layout.component_player_matchtype, parent, false)
                MatchTypeViewHolder(v)

            }
            SCORE_COMPONENT_TYPE -> {
                val v = inflater.inflate(R.layout.events_match_component, parent, false)
                ScoresViewHolder(v)
            }
            // RANK_ROW and RANK both inflate component_rank_row but get different holder classes;
            // onBindViewHolder has no branch for either.
            RANK_ROW_COMPONENT_TYPE -> {
                val v = inflater.inflate(R.layout.component_rank_row, parent, false)
                RankRowViewHolder(v)
            }

            TABLE_COMPONENT_TYPE -> {
                val v = inflater.inflate(R.layout.component_player_table, parent, false)
                TableViewHolder(v)
            }
            MORE_MATCHES_COMPONENT_TYPE -> {
                val v =
                    inflater.inflate(R.layout.component_player_more, parent, false)
                MoreViewHolder(v)
            }
            DOUBLES_SCORE_COMPONENT_TYPE -> {
                val v =
                    inflater.inflate(R.layout.event_doubles_component, parent, false)
                DoublesScoreViewHolder(v)
            }
            TABLE_EVENT_COMPONENT_TYPE -> {
                val v = inflater.inflate(R.layout.adapter_events_table, parent, false)
                TableEventViewHolder(v)
            }
            // The cancelled layout is bound by the same TableEventViewHolder, so it must contain
            // the same view ids that bindTableEvent touches.
            TABLE_EVENT_COMPONENT_CANCELLED_TYPE -> {
                val v = inflater.inflate(R.layout.adapter_events_table_cancel, parent, false)
                TableEventViewHolder(v)
            }
            TABLE_EVENT_HEADER_TYPE -> {
                val v = inflater.inflate(R.layout.adapter_events_detail_header, parent, false)
                EventHeaderViewHolder(v)
            }
            RANK_COMPONENT_TYPE -> {
                val v = inflater.inflate(R.layout.component_rank_row, parent, false)
                DefaultViewHolder(v)
            }

            // The three sponsor types inflate the same layout; the distinct ids let code outside
            // this class tell the widths apart.
            SPONSOR_1_COLUMN_WIDTH_TYPE -> {
                val v = inflater.inflate(R.layout.adapter_events_sponsor, parent, false)
                SponsorViewHolder(v)
            }

            SPONSOR_2_COLUMN_WIDTH_TYPE -> {
                val v = inflater.inflate(R.layout.adapter_events_sponsor, parent, false)
                SponsorViewHolder(v)
            }

            SPONSOR_3_COLUMN_WIDTH_TYPE -> {
                val v = inflater.inflate(R.layout.adapter_events_sponsor, parent, false)
                SponsorViewHolder(v)
            }
            else -> {
                // Reached only for ids that getItemViewType does not produce, since every value it
                // returns has a case above.
                val v = inflater.inflate(R.layout.latest_blank, parent, false)
                DefaultViewHolder(v)
            }

        }
    }

    /**
     * Parses the row's colour code with Color.parseColor, which accepts forms such as "#RRGGBB" or
     * "#AARRGGBB" and throws IllegalArgumentException otherwise.
     */
    fun getColorAt(value: Int): Int {
        return Color.parseColor(matches?.get(value)?.getColorCode())
    }


    /**
     * A null list and an empty list both give 0, so RecyclerView never asks for a type or a
     * binding while there is no data.
     */
    override fun getItemCount(): Int {
        return if (matches == null || matches?.isEmpty()!!) 0 else matches?.size!!
    }

    /**
     * Public read-only access to the private view type ids, for callers that compare them against
     * getItemViewType results.
     */
    fun getRANK_ROW_COMPONENT(): Int = RANK_ROW_COMPONENT_TYPE

    fun getSPONSOR_3_COLUMN_WIDTH(): Int = SPONSOR_3_COLUMN_WIDTH_TYPE

    fun getSPONSOR_2_COLUMN_WIDTH(): Int = SPONSOR_2_COLUMN_WIDTH_TYPE

    fun getSPONSOR_1_COLUMN_WIDTH(): Int = SPONSOR_1_COLUMN_WIDTH_TYPE

    fun getHEADER_COMPONENT(): Int = HEADER_COMPONENT_TYPE

    fun getTABLE_EVENT_HEADER(): Int = TABLE_EVENT_HEADER_TYPE
    fun getTABLE_EVENT_COMPONENT_CANCELLED(): Int = TABLE_EVENT_COMPONENT_CANCELLED_TYPE
    fun getTABLE_EVENT_COMPONENT(): Int = TABLE_EVENT_COMPONENT_TYPE

    fun getSCORE_COMPONENT(): Int = SCORE_COMPONENT_TYPE

    fun getTABLE_COMPONENT(): Int = TABLE_COMPONENT_TYPE

    /**
     * Returns the constructor's listener, the same object that is stored in clickListener.
     */
    fun getIAdapterClicked(): IAdapterClicked = iAdapterClicked

    fun getMORE_MATCHES_COMPONENT(): Int = MORE_MATCHES_COMPONENT_TYPE

    fun getRANK_COMPONENT(): Int = RANK_COMPONENT_TYPE

    fun getDOUBLES_SCORE_COMPONENT(): Int = DOUBLES_SCORE_COMPONENT_TYPE

    fun getSUB_HEADER_COMPONENT(): Int = SUB_HEADER_COMPONENT_TYPE


    /**
     * Exposes the constructor context, which this class uses for resources, Glide and
     * startActivity.
     */
    fun getContext(): Context = context

    /**
     * Opens EventMatchActivity with the match id, this adapter's eventId, the doubles flag and a
     * colour code as extras under the keys shown; the activity has to read the same keys. It
     * starts from the adapter's context without adding intent flags.
     */
    fun openEventMatch(
        matchID: String?,
        isFromDoubles: Boolean?,
        colorCode: String?
    ) {
        val eventMatchIntent = Intent(context, EventMatchActivity::class.java)
        eventMatchIntent.putExtra("MATCH_ID", matchID)
        eventMatchIntent.putExtra("EVENT_ID", eventId)
        eventMatchIntent.putExtra("IS_DOUBLE_ITEM", isFromDoubles)
        eventMatchIntent.putExtra("colorCode", colorCode)
        context.startActivity(eventMatchIntent)
    }

    /**
     * Opens the URL in a Custom Tab with a share item, a title, a dark toolbar colour and slide
     * animations. Any failure, such as no app being able to handle the intent, is printed and the
     * method returns without navigating.
     */
    fun launchCustomTab(matchWebPageURL: String?) {
        try {
            val builder = CustomTabsIntent.Builder().addDefaultShareMenuItem()
                .setToolbarColor(context.resources.getColor(R.color.light_black))
                .setShowTitle(true)
                .setStartAnimations(
                    context, R.anim.slide_in_left, R.anim.no_change_animation
                )
                .setExitAnimations(
                    context, R.anim.no_change_animation, R.anim.slide_in_right
                )

            val customTabsIntent = builder.build()
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.intent.data = Uri.parse(matchWebPageURL)
            context.startActivity(customTabsIntent.intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Typefaces are computed getters, so every access goes through ResourcesCompat.getFont again;
     * the !! throws if the font cannot be loaded.
     */
    private val narrowMediumTypeface: Typeface
        get() = ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)!!

    private val narrowBoldTypeface: Typeface
        get() = ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)!!

    private val regularMediumTypeface: Typeface
        get() = ResourcesCompat.getFont(context, R.font.ringsideregular_medium)!!

    private val regularUltraTypeface: Typeface
        get() = ResourcesCompat.getFont(context, R.font.ringsideregular_ultra)!!

    /**
     * Colours are resolved through ContextCompat on each access, while the cancellation colours in
     * the bind code use resources.getColor directly.
     */
    private val whiteColor: Int
        get() = ContextCompat.getColor(context, R.color.White_Color)

    private val white70PercentColor: Int
        get() = ContextCompat.getColor(context, R.color.White_70percent)

    /**
     * Replaces the list reference without calling any notify method, so the caller must refresh
     * the adapter. The list is kept by reference, so later changes to it appear at the next bind.
     */
    fun setData(dataList: ArrayList<RecentMatchesModel>?) {
        this.matches = dataList
    }

    /**
     * Stores the details object on eventDetails without triggering a refresh.
     */
    fun setEventDetailObject(eventDetailsObject: EventDetails?) {
        this.eventDetails = eventDetailsObject
    }


}
