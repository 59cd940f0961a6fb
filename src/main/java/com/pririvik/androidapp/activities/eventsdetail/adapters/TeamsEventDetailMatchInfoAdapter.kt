/*
 * Binds the match-info list of a team event to a RecyclerView, turning each RecentMatchesModel row
 * into a singles score card, a doubles score card, a venue table row, a "more" row, a table-event
 * row with a coloured button, or a blank row. setData supplies the list and the colour string;
 * each later pass reads both. getItemViewType maps a row's boolean flags to an int type.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder tests the same flags
 * again to cast the holder and fill it. Rows flagged as cancelled are drawn in half-white text,
 * with half-alpha flags on doubles cards.
 */
package com.pririvik.androidapp.activities.eventsdetail.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.activities.playerprofile.models.ScoreComponentModel
import com.pririvik.androidapp.activities.playerprofile.viewholders.DoublesScoreViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.MoreViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.ScoresViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.TableEventViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.TableViewHolder
import com.pririvik.androidapp.utils.WTTDateUtils

import app.ui.eventsdetail.clicklisteners.MatchClickListener

/**
 * The eventID constructor argument is never stored, so anything the adapter needs about the event
 * has to come through setEventDetailObject or setData.
 */
class TeamsEventDetailMatchInfoAdapter(
    val context: Context,
    eventID: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public row list, also filled by setData; every bind and type lookup reads it by position, so
     * a change to it must be followed by a RecyclerView notify call.
     */
    @JvmField
    var matches: ArrayList<RecentMatchesModel>? = null
    /**
     * Holds whatever setEventDetailObject last stored; none of the binding code below reads it.
     */
    @JvmField
    var eventDetails: EventDetails? = null
    /**
     * View type ids; the values are fixed in init. They must stay distinct, because
     * onCreateViewHolder picks the layout from the id and RecyclerView pools recycled holders by
     * it.
     */
    val SUB_HEADER_COMPONENT: Int
    val SCORE_COMPONENT: Int
    val TABLE_COMPONENT: Int
    val MORE_MATCHES_COMPONENT: Int
    val DOUBLES_SCORE_COMPONENT: Int
    val TABLE_EVENT_COMPONENT: Int
    val TABLE_EVENT_COMPONENT_CANCELLED: Int
    val TABLE_EVENT_HEADER: Int
    val RANK_COMPONENT: Int
    val RANK_ROW_COMPONENT: Int
    val SPONSOR_3_COLUMN_WIDTH: Int
    val SPONSOR_2_COLUMN_WIDTH: Int
    val SPONSOR_1_COLUMN_WIDTH: Int
    /**
     * Context handed to LayoutInflater in onCreateViewHolder; init sets it to the constructor
     * context.
     */
    private var inflaterContext: Context? = null
    /**
     * Colour string that Color.parseColor reads for the table-event button tint and the doubles
     * ranking text, so it must be in a form parseColor accepts, such as "#RRGGBB". setData
     * overwrites it.
     */
    var colorCode: String? = ""

    /**
     * Sets the view type ids. The cancelled table-event type takes 13 rather than the next number,
     * so it stays clear of ids 1 to 12.
     */
    init {
        inflaterContext = context
        SUB_HEADER_COMPONENT = 1
        SCORE_COMPONENT = 2
        TABLE_COMPONENT = 3
        MORE_MATCHES_COMPONENT = 4
        DOUBLES_SCORE_COMPONENT = 5
        TABLE_EVENT_COMPONENT = 6
        TABLE_EVENT_COMPONENT_CANCELLED = 13
        TABLE_EVENT_HEADER = 7
        RANK_COMPONENT = 8
        RANK_ROW_COMPONENT = 9
        SPONSOR_3_COLUMN_WIDTH = 10
        SPONSOR_2_COLUMN_WIDTH = 11
        SPONSOR_1_COLUMN_WIDTH = 12
        eventDetails?.eventId
        WTTDateUtils()
    }

    /**
     * Always 0, and getItemViewType never returns it; in onCreateViewHolder it would fall to the
     * blank-row branch.
     */
    val HEADER_COMPONENT: Int
        get() = 0

    /**
     * Colour for the losing side's totals and games; it is fetched from resources on each call,
     * and the bind code calls it once per styled cell.
     */
    fun getMWhite70Color(): Int {
        return ContextCompat.getColor(context, R.color.White_70percent)
    }

    /**
     * Each font getter looks the font up through ResourcesCompat and asserts non-null with !!, so
     * a missing font resource throws a NullPointerException while a row is bound.
     */
    fun getMNarrowMediumFont(): Typeface {
        return ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)!!
    }

    fun getMRegularMediumFont(): Typeface {
        return ResourcesCompat.getFont(context, R.font.ringsideregular_medium)!!
    }

    fun getMWhiteColor(): Int {
        return ContextCompat.getColor(context, R.color.White_Color)
    }

    fun getMNarrowBoldFont(): Typeface {
        return ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)!!
    }

    fun getMRegularUltraFont(): Typeface {
        return ResourcesCompat.getFont(context, R.font.ringsideregular_ultra)!!
    }

    /**
     * A null list and an empty list both give 0 items; otherwise the count is the list size.
     */
    override fun getItemCount(): Int {
        return if (matches.isNullOrEmpty()) 0 else matches!!.size
    }

    /**
     * The flags are tried in a fixed order, and the first one that is true wins. A row with none
     * of the listed flags set falls through to RANK_COMPONENT, which is inflated as a blank row.
     */
    override fun getItemViewType(position: Int): Int {
        // A null list gives null here, so that flag test fails and the lookup moves to the next
        // flag.
        if (matches?.get(position)?.isScoreComponent == true) {
            return SCORE_COMPONENT
        } else if (matches?.get(position)?.isMoreResultComponent == true) {
            return MORE_MATCHES_COMPONENT
        } else if (matches?.get(position)?.isDoublesScoreComponent == true) {
            return DOUBLES_SCORE_COMPONENT
        } else if (matches?.get(position)?.isTablePlayersComponent == true) {
            return TABLE_COMPONENT
        } else if (matches?.get(position)?.isTableEventComponent == true) {
            // Cancelled table-event rows get their own type so that onCreateViewHolder can inflate
            // the separate cancel layout for them; the bind code for both types is shared.
            return if (matches?.get(position)?.isMatchCancelled == true) {
                TABLE_EVENT_COMPONENT_CANCELLED
            } else {
                TABLE_EVENT_COMPONENT
            }
        } else if (matches?.get(position)?.isRankRowItemWithoutSubHeader == true) {
            return RANK_ROW_COMPONENT
        } else {
            // Default for rows with no recognised flag; onBindViewHolder has no branch for it, so
            // the row stays as the inflated blank layout.
            return RANK_COMPONENT
        }
    }

    /**
     * Opens url in a Chrome Custom Tab styled with a share item, a light-black toolbar, the page
     * title and slide animations. Any exception, such as no app being able to handle the intent,
     * is caught and only printed.
     */
    fun launchCustomTab(url: String?) {
        try {
            val builder = CustomTabsIntent.Builder()
            // The toolbar colour is read with the deprecated Resources.getColor, which takes no
            // theme.
            builder.addDefaultShareMenuItem()
            builder.setToolbarColor(context.resources.getColor(R.color.light_black))
            builder.setShowTitle(true)
            // Enter animation: the new tab slides in from the left while the current screen stays
            // put; the exit pair reverses it with a slide to the right.
            builder.setStartAnimations(context, R.anim.slide_in_left, R.anim.no_change_animation)
            builder.setExitAnimations(context, R.anim.no_change_animation, R.anim.slide_in_right)
            val customTabsIntent = builder.build()
            // NEW_TASK lets startActivity succeed when context is an application or other
            // non-Activity context, since Android requires it there.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The intent from the builder is started directly with its data set to the url, rather
            // than through CustomTabsIntent.launchUrl.
            customTabsIntent.intent.data = Uri.parse(url)
            context.startActivity(customTabsIntent.intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Branches test the row flags in a different order from getItemViewType (table players before
     * more and doubles), so each row is expected to set at most one of these flags. Otherwise the
     * branch taken here may not match the holder type created, and the cast fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Singles score card. Row 0 of scoresRowsList feeds the first team's side, and row 1 feeds
        // the second team's side.
        if (matches?.get(position)?.isScoreComponent == true) {
            val scoresViewHolder = holder as ScoresViewHolder
            var firstTeamTotalScore: Int
            var secondTeamTotalScore: Int
            // The !! on size means a score row must carry a non-null scoresRowsList, or binding
            // throws a NullPointerException.
            val scoresObject: ScoreComponentModel? =
                if (matches?.get(position)?.scoresRowsList?.size!! >= 1) {
                    matches?.get(position)?.scoresRowsList?.get(0)
                } else {
                    null
                }
            // With only one score row this is null, and the whole second-team side falls back to
            // placeholders: "- -" for the name and "-" for the total.
            val scoresObject1: ScoreComponentModel? =
                if (matches?.get(position)?.scoresRowsList?.size!! >= 2) {
                    matches?.get(position)?.scoresRowsList?.get(1)
                } else {
                    null
                }
            // Totals must be integer strings, since toInt throws NumberFormatException on anything
            // else; a null or empty total counts as 0.
            firstTeamTotalScore =
                if (scoresObject != null && scoresObject.firstTeam_totalPoints != null && !scoresObject.firstTeam_totalPoints!!.isEmpty()) {
                    scoresObject.firstTeam_totalPoints!!.toInt()
                } else {
                    0
                }
            secondTeamTotalScore =
                if (scoresObject1 != null && scoresObject1.secondTeam_totalPoints != null && !scoresObject1.secondTeam_totalPoints!!.isEmpty()) {
                    scoresObject1.secondTeam_totalPoints!!.toInt()
                } else {
                    0
                }
            // Strict comparisons, so a tie marks neither side as winner. For example, totals "3"
            // and "1" make the first team the winner; "2" and "2" leave both totals in white-70
            // medium.
            val isFirstTeamWinner = firstTeamTotalScore > secondTeamTotalScore
            val isSecondTeamWinner = secondTeamTotalScore > firstTeamTotalScore

            // Ranking numbers are always hidden on this card, whatever the data holds.
            scoresViewHolder.firstTeam_playerRankingNumber.visibility = View.GONE
            if (scoresObject?.firstTeam_firstPlayerFirstName != null) {
                scoresViewHolder.firstTeam_playerLastname.text =
                    scoresObject.firstTeam_firstPlayerFirstName + " " + scoresObject.firstTeam_firstPlayerLastName
                if (matches?.get(position)?.isMatchCancelled == true) {
                    scoresViewHolder.firstTeam_playerLastname.setTextColor(
                        context.resources.getColor(R.color.White_50percent)
                    )
                } else {
                    scoresViewHolder.firstTeam_playerLastname.setTextColor(
                        context.resources.getColor(R.color.White_Color)
                    )
                }
            } else {
                scoresViewHolder.firstTeam_playerLastname.text = "-"
            }
            // Glide loads the first team's flag image; a null URL from a missing row is passed to
            // Glide as it is.
            Glide.with(context).load(scoresObject?.firstTeam_firstPlayerCountryFlagURL)
                .into(scoresViewHolder.firstTeam_ivPlayerCountry)

            // The displayed total is the raw string; only the winner styling uses the parsed
            // number.
            scoresViewHolder.firstTeam_totalGames.text =
                if (scoresObject?.firstTeam_totalPoints.isNullOrEmpty()) {
                    "-"
                } else {
                    scoresObject?.firstTeam_totalPoints
                }
            // Winner styling is white with the ultra font; the other side is white-70 with the
            // medium font.
            if (isFirstTeamWinner) {
                scoresViewHolder.firstTeam_totalGames.setTextColor(getMWhiteColor())
                scoresViewHolder.firstTeam_totalGames.typeface = getMRegularUltraFont()
            } else {
                scoresViewHolder.firstTeam_totalGames.setTextColor(getMWhite70Color())
                scoresViewHolder.firstTeam_totalGames.typeface = getMRegularMediumFont()
            }
            // Applied after the winner colour, so a cancelled match always shows a half-white
            // total, while the typeface chosen above is kept.
            if (matches?.get(position)?.isMatchCancelled == true) {
                scoresViewHolder.firstTeam_totalGames.setTextColor(
                    context.resources.getColor(R.color.White_50percent)
                )
            }
            // Game cells 1 to 7 are filled in order, each one only when the list has that many
            // entries. Each game's isWinner flag then makes that cell white and narrow-bold, or
            // white-70 and narrow-medium.
            if (scoresObject?.firstTeamScoresArrayList != null) {
                if (scoresObject.firstTeamScoresArrayList!!.size >= 1) {
                    if (scoresObject.firstTeamScoresArrayList!!.size >= 1) {
                        scoresViewHolder.firstTeam_game1.text =
                            scoresObject.firstTeamScoresArrayList?.get(0)?.score
                    }
                    if (scoresObject.firstTeamScoresArrayList!!.size >= 2) {
                        scoresViewHolder.firstTeam_game2.text =
                            scoresObject.firstTeamScoresArrayList?.get(1)?.score
                    }
                    if (scoresObject.firstTeamScoresArrayList!!.size >= 3) {
                        scoresViewHolder.firstTeam_game3.text =
                            scoresObject.firstTeamScoresArrayList?.get(2)?.score
                    }
                    if (scoresObject.firstTeamScoresArrayList!!.size >= 4) {
                        scoresViewHolder.firstTeam_game4.text =
                            scoresObject.firstTeamScoresArrayList?.get(3)?.score
                    }
                    if (scoresObject.firstTeamScoresArrayList!!.size >= 5) {
                        scoresViewHolder.firstTeam_game5.text =
                            scoresObject.firstTeamScoresArrayList?.get(4)?.score
                    }
                    if (scoresObject.firstTeamScoresArrayList!!.size >= 6) {
                        scoresViewHolder.firstTeam_game6.text =
                            scoresObject.firstTeamScoresArrayList?.get(5)?.score
                    }
                    if (scoresObject.firstTeamScoresArrayList!!.size >= 7) {
                        scoresViewHolder.firstTeam_game7.text =
                            scoresObject.firstTeamScoresArrayList?.get(6)?.score
                    }
                    if (scoresObject.firstTeamScoresArrayList?.get(0)?.isWinner == true) {
                        scoresViewHolder.firstTeam_game1.setTextColor(getMWhiteColor())
                        scoresViewHolder.firstTeam_game1.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.firstTeam_game1.setTextColor(getMWhite70Color())
                        scoresViewHolder.firstTeam_game1.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject.firstTeamScoresArrayList?.get(1)?.isWinner == true) {
                        scoresViewHolder.firstTeam_game2.setTextColor(getMWhiteColor())
                        scoresViewHolder.firstTeam_game2.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.firstTeam_game2.setTextColor(getMWhite70Color())
                        scoresViewHolder.firstTeam_game2.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject.firstTeamScoresArrayList?.get(2)?.isWinner == true) {
                        scoresViewHolder.firstTeam_game3.setTextColor(getMWhiteColor())
                        scoresViewHolder.firstTeam_game3.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.firstTeam_game3.setTextColor(getMWhite70Color())
                        scoresViewHolder.firstTeam_game3.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject.firstTeamScoresArrayList?.get(3)?.isWinner == true) {
                        scoresViewHolder.firstTeam_game4.setTextColor(getMWhiteColor())
                        scoresViewHolder.firstTeam_game4.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.firstTeam_game4.setTextColor(getMWhite70Color())
                        scoresViewHolder.firstTeam_game4.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject.firstTeamScoresArrayList?.get(4)?.isWinner == true) {
                        scoresViewHolder.firstTeam_game5.setTextColor(getMWhiteColor())
                        scoresViewHolder.firstTeam_game5.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.firstTeam_game5.setTextColor(getMWhite70Color())
                        scoresViewHolder.firstTeam_game5.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject.firstTeamScoresArrayList?.get(5)?.isWinner == true) {
                        scoresViewHolder.firstTeam_game6.setTextColor(getMWhiteColor())
                        scoresViewHolder.firstTeam_game6.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.firstTeam_game6.setTextColor(getMWhite70Color())
                        scoresViewHolder.firstTeam_game6.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject.firstTeamScoresArrayList?.get(6)?.isWinner == true) {
                        scoresViewHolder.firstTeam_game7.setTextColor(getMWhiteColor())
                        scoresViewHolder.firstTeam_game7.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.firstTeam_game7.setTextColor(getMWhite70Color())
                        scoresViewHolder.firstTeam_game7.typeface = getMNarrowMediumFont()
                    }
                }
            }
            // The second team's side mirrors the first but reads everything from row 1
            // (scoresObject1).
            scoresViewHolder.secondTeam_playerRankingNumber.visibility = View.GONE
            // Name is "first last" of the second team's first player; cancelled matches use
            // half-white text.
            if (scoresObject1?.secondTeam_firstPlayerFirstName != null) {
                scoresViewHolder.secondTeam_playerLastname.text =
                    scoresObject1.secondTeam_firstPlayerFirstName + " " + scoresObject1.secondTeam_firstPlayerLastName
                if (matches?.get(position)?.isMatchCancelled == true) {
                    scoresViewHolder.secondTeam_playerLastname.setTextColor(
                        context.resources.getColor(R.color.White_50percent)
                    )
                } else {
                    scoresViewHolder.secondTeam_playerLastname.setTextColor(
                        context.resources.getColor(R.color.White_Color)
                    )
                }
            } else {
                scoresViewHolder.secondTeam_playerLastname.text = "- -"
            }
            Glide.with(context).load(scoresObject1?.secondTeam_firstPlayerCountryFlagURL)
                .into(scoresViewHolder.secondTeam_ivPlayerCountry)

            // Shows "-" when row 1 is missing or its total is null or empty.
            scoresViewHolder.secondTeam_totalGames.text =
                if (scoresObject1?.secondTeam_totalPoints.isNullOrEmpty()) {
                    "-"
                } else {
                    scoresObject1?.secondTeam_totalPoints
                }
            // Uses the winner flag computed from the same two totals as the first side, so at most
            // one side gets the bold ultra style.
            if (isSecondTeamWinner) {
                scoresViewHolder.secondTeam_totalGames.setTextColor(getMWhiteColor())
                scoresViewHolder.secondTeam_totalGames.typeface = getMRegularUltraFont()
            } else {
                scoresViewHolder.secondTeam_totalGames.setTextColor(getMWhite70Color())
                scoresViewHolder.secondTeam_totalGames.typeface = getMRegularMediumFont()
            }
            // The cancelled colour again overrides the winner colour but not the font.
            if (matches?.get(position)?.isMatchCancelled == true) {
                scoresViewHolder.secondTeam_totalGames.setTextColor(
                    context.resources.getColor(R.color.White_50percent)
                )
            }
            // Unlike the first team's block, all seven game cells are assigned as soon as the list
            // has one entry, each read with a get by index.
            if (scoresObject1?.secondTeamScoresArrayList != null) {
                if (scoresObject1.secondTeamScoresArrayList!!.size >= 1) {
                    scoresViewHolder.secondTeam_game1.text =
                        scoresObject1.secondTeamScoresArrayList?.get(0)?.score
                    scoresViewHolder.secondTeam_game2.text =
                        scoresObject1.secondTeamScoresArrayList?.get(1)?.score
                    scoresViewHolder.secondTeam_game3.text =
                        scoresObject1.secondTeamScoresArrayList?.get(2)?.score
                    scoresViewHolder.secondTeam_game4.text =
                        scoresObject1.secondTeamScoresArrayList?.get(3)?.score
                    scoresViewHolder.secondTeam_game5.text =
                        scoresObject1.secondTeamScoresArrayList?.get(4)?.score
                    scoresViewHolder.secondTeam_game6.text =
                        scoresObject1.secondTeamScoresArrayList?.get(5)?.score
                    scoresViewHolder.secondTeam_game7.text =
                        scoresObject1.secondTeamScoresArrayList?.get(6)?.score
                    if (scoresObject1.secondTeamScoresArrayList?.get(0)?.isWinner == true) {
                        scoresViewHolder.secondTeam_game1.setTextColor(getMWhiteColor())
                        scoresViewHolder.secondTeam_game1.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.secondTeam_game1.setTextColor(getMWhite70Color())
                        scoresViewHolder.secondTeam_game1.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject1.secondTeamScoresArrayList?.get(1)?.isWinner == true) {
                        scoresViewHolder.secondTeam_game2.setTextColor(getMWhiteColor())
                        scoresViewHolder.secondTeam_game2.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.secondTeam_game2.setTextColor(getMWhite70Color())
                        scoresViewHolder.secondTeam_game2.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject1.secondTeamScoresArrayList?.get(2)?.isWinner == true) {
                        scoresViewHolder.secondTeam_game3.setTextColor(getMWhiteColor())
                        scoresViewHolder.secondTeam_game3.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.secondTeam_game3.setTextColor(getMWhite70Color())
                        scoresViewHolder.secondTeam_game3.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject1.secondTeamScoresArrayList?.get(3)?.isWinner == true) {
                        scoresViewHolder.secondTeam_game4.setTextColor(getMWhiteColor())
                        scoresViewHolder.secondTeam_game4.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.secondTeam_game4.setTextColor(getMWhite70Color())
                        scoresViewHolder.secondTeam_game4.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject1.secondTeamScoresArrayList?.get(4)?.isWinner == true) {
                        scoresViewHolder.secondTeam_game5.setTextColor(getMWhiteColor())
                        scoresViewHolder.secondTeam_game5.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.secondTeam_game5.setTextColor(getMWhite70Color())
                        scoresViewHolder.secondTeam_game5.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject1.secondTeamScoresArrayList?.get(5)?.isWinner == true) {
                        scoresViewHolder.secondTeam_game6.setTextColor(getMWhiteColor())
                        scoresViewHolder.secondTeam_game6.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.secondTeam_game6.setTextColor(getMWhite70Color())
                        scoresViewHolder.secondTeam_game6.typeface = getMNarrowMediumFont()
                    }
                    if (scoresObject1.secondTeamScoresArrayList?.get(6)?.isWinner == true) {
                        scoresViewHolder.secondTeam_game7.setTextColor(getMWhiteColor())
                        scoresViewHolder.secondTeam_game7.typeface = getMNarrowBoldFont()
                    } else {
                        scoresViewHolder.secondTeam_game7.setTextColor(getMWhite70Color())
                        scoresViewHolder.secondTeam_game7.typeface = getMNarrowMediumFont()
                    }
                }
            }
        } else if (matches?.get(position)?.isTablePlayersComponent == true) {
            // Venue row: the table name, then the place, then "city, country" joined with a comma.
            val tableViewHolder = holder as TableViewHolder
            tableViewHolder.tvTable.text = matches?.get(position)?.tableName
            tableViewHolder.tvPlace.text = matches?.get(position)?.tablePlace
            // Built by string concatenation, so a null city or country is printed as the text
            // "null".
            tableViewHolder.tvCountryCity.text =
                matches?.get(position)?.tableCity + ", " + matches?.get(position)?.tableCountry
        } else if (matches?.get(position)?.isMoreResultComponent == true) {
            // The more-results row is only cast here; nothing in it is set from the data.
            val viewHolder = holder as MoreViewHolder
        } else if (matches?.get(position)?.isDoublesScoreComponent == true) {
            // Doubles cards are filled by bindDoublesScore, with the same position.
            bindDoublesScore(holder as DoublesScoreViewHolder, position)
        } else if (matches?.get(position)?.isTableEventComponent == true) {
            // Table-event row: a "Match N" label, an optional action button tinted with colorCode,
            // and a click listener.
            val tableEventViewHolder = holder as TableEventViewHolder
            var matchText = ""
            try {
                // For example, matchID "M12" gives "Match 2". A null or empty id leaves the label
                // empty. The try block prints any exception from building the label and keeps the
                // empty default.
                if (!matches?.get(position)?.matchID.isNullOrEmpty()) {
                    // The label shows only the last character of the match id
                    matches?.get(position)?.matchID?.let {
                        matchText = "Match " + it.substring(it.length - 1)
                    }

                } else {
                    matchText = ""
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            tableEventViewHolder.tvTime.text = matchText
            // Start margin of 6 is in pixels, because LayoutParams margins are pixel values; it is
            // set on every bind, so a recycled holder always gets the same margin.
            var params = tableEventViewHolder.tvTime.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = 6
            tableEventViewHolder.tvTime.layoutParams = params
            // The dot beside the time is always hidden in this list.
            tableEventViewHolder.tvDot.visibility = View.GONE
            // Button shows only when the row asks for it and the match is not cancelled; both
            // other cases hide it.
            if (matches?.get(position)?.isTableButtonVisible == true) {
                if (matches?.get(position)?.isMatchCancelled == true) {
                    tableEventViewHolder.watchLiveOrHighlight.visibility = View.GONE
                } else {
                    tableEventViewHolder.watchLiveOrHighlight.visibility = View.VISIBLE
                }
            } else {
                tableEventViewHolder.watchLiveOrHighlight.visibility = View.GONE
            }
            // The label "Match Info" is shown as "Match Centre"; any other label, including null,
            // is shown as it is.
            if (matches?.get(position)?.eventTableButtonLabel.equals("Match Info")) {
                tableEventViewHolder.watchLiveOrHighlight.text =
                    "Match Centre"
            } else {
                tableEventViewHolder.watchLiveOrHighlight.text =
                    matches?.get(position)?.eventTableButtonLabel
            }
            // The button background is wrapped for tinting, then tinted with colorCode. The !! and
            // parseColor mean setData must have supplied a valid colour string before these rows
            // bind.
            val wrappableDrawable =
                DrawableCompat.wrap(tableEventViewHolder.watchLiveOrHighlight.background)
            DrawableCompat.setTint(wrappableDrawable, Color.parseColor(colorCode!!))
            // The listener gets this adapter and the position captured at bind time, not a
            // position looked up when the click happens.
            tableEventViewHolder.watchLiveOrHighlight.setOnClickListener(
                MatchClickListener(
                    this,
                    position
                )
            )
        }
    }

    /**
     * Fills a doubles card from scoresRowsList: row 0 gives the first pair, and row 1, when
     * present, gives the second pair. Totals and winner styling follow the same rules as the
     * singles card.
     */
    fun bindDoublesScore(doublesScoreViewHolder: DoublesScoreViewHolder, position: Int) {
        var firstTeamTotalScore: Int
        var secondTeamTotalScore: Int
        var isFirstTeamWinner = false
        var isSecondTeamWinner = false
        // Read by direct index, so a doubles row needs at least one entry in scoresRowsList.
        val firstRowData: ScoreComponentModel? = matches?.get(position)?.scoresRowsList?.get(0)
        // A second row exists only when size is above 1; otherwise the whole second-pair block
        // further down is skipped and its views are not touched.
        val secondRowData: ScoreComponentModel? =
            if (matches?.get(position)?.scoresRowsList?.size!! > 1) {
                matches?.get(position)?.scoresRowsList?.get(1)
            } else {
                null
            }
        // Same parsing as the singles card: null or empty counts as 0, and a non-numeric total
        // throws NumberFormatException.
        firstTeamTotalScore =
            if (firstRowData != null && firstRowData.firstTeam_totalPoints != null && !firstRowData.firstTeam_totalPoints!!.isEmpty()) {
                firstRowData.firstTeam_totalPoints!!.toInt()
            } else {
                0
            }
        secondTeamTotalScore =
            if (secondRowData != null && secondRowData.secondTeam_totalPoints != null && !secondRowData.secondTeam_totalPoints.isNullOrEmpty()) {
                secondRowData.secondTeam_totalPoints!!.toInt()
            } else {
                0
            }
        // Strict comparisons again: totals "2" and "1" mark only the first pair, and "1" and "1"
        // mark neither.
        if (firstTeamTotalScore > secondTeamTotalScore) {
            isFirstTeamWinner = true
        }
        if (secondTeamTotalScore > firstTeamTotalScore) {
            isSecondTeamWinner = true
        }
        // The rank text is set here but hidden a few steps below.
        doublesScoreViewHolder.tvPlayersRanking.text =
            firstRowData?.firstTeam_firstPlayerRank
        // String templates print the word "null" for a missing first or last name.
        doublesScoreViewHolder.tvFirstTeam_FirstPlayer_secondName.text =
            "${firstRowData?.firstTeam_firstPlayerFirstName} ${firstRowData?.firstTeam_firstPlayerLastName}"
        doublesScoreViewHolder.tvFirstTeam_secondPlayer_secondName.text =
            "${firstRowData?.firstTeam_secondPlayerFirstName} ${firstRowData?.firstTeam_secondPlayerLastName}"
        // Cancelled matches dim the names to half-white and the flags to alpha 0.5. Both branches
        // tint the ranking with colorCode, which is parsed even though the ranking is then hidden.
        if (matches?.get(position)?.isMatchCancelled == true) {
            doublesScoreViewHolder.tvPlayersRanking.setTextColor(
                Color.parseColor(
                    colorCode
                )
            )
            doublesScoreViewHolder.tvFirstTeam_FirstPlayer_secondName.setTextColor(
                context.resources.getColor(
                    R.color.White_50percent
                )
            )
            doublesScoreViewHolder.tvFirstTeam_secondPlayer_secondName.setTextColor(
                context.resources.getColor(
                    R.color.White_50percent
                )
            )
            doublesScoreViewHolder.ivFirstTeam_firstPlayerCountry.alpha = 0.5f
            doublesScoreViewHolder.ivFirstTeam_SecondPlayerCountry.alpha = 0.5f
        } else {
            doublesScoreViewHolder.tvPlayersRanking.setTextColor(
                Color.parseColor(
                    colorCode
                )
            )
            doublesScoreViewHolder.tvFirstTeam_FirstPlayer_secondName.setTextColor(
                context.resources.getColor(
                    R.color.White_Color
                )
            )
            doublesScoreViewHolder.tvFirstTeam_secondPlayer_secondName.setTextColor(
                context.resources.getColor(
                    R.color.White_Color
                )
            )
            // Alpha is reset to 1 on the normal path so that a recycled holder does not keep the
            // dimmed look of an earlier cancelled row.
            doublesScoreViewHolder.ivFirstTeam_firstPlayerCountry.alpha = 1f
            doublesScoreViewHolder.ivFirstTeam_SecondPlayerCountry.alpha = 1f
        }
        // Set after the colour work, so the first pair's ranking never shows on this card.
        doublesScoreViewHolder.tvPlayersRanking.visibility = View.GONE
        Glide.with(context).load(firstRowData?.firstTeam_firstPlayerCountryFlagURL)
            .into(doublesScoreViewHolder.ivFirstTeam_firstPlayerCountry)
        Glide.with(context).load(firstRowData?.firstTeam_secondPlayerCountryFlagURL)
            .into(doublesScoreViewHolder.ivFirstTeam_SecondPlayerCountry)
        // The total text is the raw string, or "-" when it is null or empty.
        doublesScoreViewHolder.tvFirstTeamTotalWin.text =
            if (firstRowData?.firstTeam_totalPoints.isNullOrEmpty()) {
                "-"
            } else {
                firstRowData?.firstTeam_totalPoints
            }
        if (isFirstTeamWinner) {
            doublesScoreViewHolder.tvFirstTeamTotalWin
                .setTextColor(getMWhiteColor())
            doublesScoreViewHolder.tvFirstTeamTotalWin
                .setTypeface(getMRegularUltraFont())
        } else {
            doublesScoreViewHolder.tvFirstTeamTotalWin
                .setTextColor(getMWhite70Color())
            doublesScoreViewHolder.tvFirstTeamTotalWin
                .setTypeface(getMRegularMediumFont())
        }
        // The half-white colour for a cancelled match replaces the winner colour; the font set
        // just above stays.
        if (matches?.get(position)?.isMatchCancelled == true) {
            doublesScoreViewHolder.tvFirstTeamTotalWin.setTextColor(
                context.resources.getColor(R.color.White_50percent)
            )
        }
        // The !! on size needs a non-null first row with a non-null score list. Cells 1 to 7 are
        // then filled only up to the list's size.
        if (firstRowData?.firstTeamScoresArrayList?.size!! >= 1) {
            doublesScoreViewHolder.firstPlayerGame1
                .setText(firstRowData?.firstTeamScoresArrayList?.get(0)?.score)
        }
        if (firstRowData?.firstTeamScoresArrayList?.size!! >= 2) {
            doublesScoreViewHolder.firstPlayerGame2
                .setText(firstRowData?.firstTeamScoresArrayList?.get(1)?.score)
        }
        if (firstRowData?.firstTeamScoresArrayList?.size!! >= 3) {
            doublesScoreViewHolder.firstPlayerGame3
                .setText(firstRowData?.firstTeamScoresArrayList?.get(2)?.score)
        }
        if (firstRowData?.firstTeamScoresArrayList?.size!! >= 4) {
            doublesScoreViewHolder.firstPlayerGame4
                .setText(firstRowData?.firstTeamScoresArrayList?.get(3)?.score)
        }
        if (firstRowData?.firstTeamScoresArrayList?.size!! >= 5) {
            doublesScoreViewHolder.firstPlayerGame5
                .setText(firstRowData?.firstTeamScoresArrayList?.get(4)?.score)
        }
        if (firstRowData?.firstTeamScoresArrayList?.size!! >= 6) {
            doublesScoreViewHolder.firstPlayerGame6
                .setText(firstRowData?.firstTeamScoresArrayList?.get(5)?.score)
        }
        if (firstRowData?.firstTeamScoresArrayList?.size!! >= 7) {
            doublesScoreViewHolder.firstPlayerGame7
                .setText(firstRowData?.firstTeamScoresArrayList?.get(6)?.score)
        }
        // Per-game styling: a game the first pair won is white and narrow-bold, and any other game
        // is white-70 and narrow-medium.
        if (firstRowData?.firstTeamScoresArrayList?.get(0)?.isWinner == true) {
            doublesScoreViewHolder.firstPlayerGame1.setTextColor(getMWhiteColor())
            doublesScoreViewHolder.firstPlayerGame1.typeface = getMNarrowBoldFont()
        } else {
            doublesScoreViewHolder.firstPlayerGame1.setTextColor(getMWhite70Color())
            doublesScoreViewHolder.firstPlayerGame1.typeface = getMNarrowMediumFont()
        }
        if (firstRowData?.firstTeamScoresArrayList?.get(1)?.isWinner == true) {
            doublesScoreViewHolder.firstPlayerGame2.setTextColor(getMWhiteColor())
            doublesScoreViewHolder.firstPlayerGame2.typeface = getMNarrowBoldFont()
        } else {
            doublesScoreViewHolder.firstPlayerGame2.setTextColor(getMWhite70Color())
            doublesScoreViewHolder.firstPlayerGame2.typeface = getMNarrowMediumFont()
        }
        if (firstRowData?.firstTeamScoresArrayList?.get(2)?.isWinner == true) {
            doublesScoreViewHolder.firstPlayerGame3.setTextColor(getMWhiteColor())
            doublesScoreViewHolder.firstPlayerGame3.typeface = getMNarrowBoldFont()
        } else {
            doublesScoreViewHolder.firstPlayerGame3.setTextColor(getMWhite70Color())
            doublesScoreViewHolder.firstPlayerGame3.typeface = getMNarrowMediumFont()
        }
        if (firstRowData?.firstTeamScoresArrayList?.get(3)?.isWinner == true) {
            doublesScoreViewHolder.firstPlayerGame4.setTextColor(getMWhiteColor())
            doublesScoreViewHolder.firstPlayerGame4.typeface = getMNarrowBoldFont()
        } else {
            doublesScoreViewHolder.firstPlayerGame4.setTextColor(getMWhite70Color())
            doublesScoreViewHolder.firstPlayerGame4.typeface = getMNarrowMediumFont()
        }
        if (firstRowData?.firstTeamScoresArrayList?.get(4)?.isWinner == true) {
            doublesScoreViewHolder.firstPlayerGame5.setTextColor(getMWhiteColor())
            doublesScoreViewHolder.firstPlayerGame5.typeface = getMNarrowBoldFont()
        } else {
            doublesScoreViewHolder.firstPlayerGame5.setTextColor(getMWhite70Color())
            doublesScoreViewHolder.firstPlayerGame5.typeface = getMNarrowMediumFont()
        }
        if (firstRowData?.firstTeamScoresArrayList?.get(5)?.isWinner == true) {
            doublesScoreViewHolder.firstPlayerGame6.setTextColor(getMWhiteColor())
            doublesScoreViewHolder.firstPlayerGame6.typeface = getMNarrowBoldFont()
        } else {
            doublesScoreViewHolder.firstPlayerGame6.setTextColor(getMWhite70Color())
            doublesScoreViewHolder.firstPlayerGame6.typeface = getMNarrowMediumFont()
        }
        if (firstRowData?.firstTeamScoresArrayList?.get(6)?.isWinner == true) {
            doublesScoreViewHolder.firstPlayerGame7.setTextColor(getMWhiteColor())
            doublesScoreViewHolder.firstPlayerGame7.typeface = getMNarrowBoldFont()
        } else {
            doublesScoreViewHolder.firstPlayerGame7.setTextColor(getMWhite70Color())
            doublesScoreViewHolder.firstPlayerGame7.typeface = getMNarrowMediumFont()
        }
        // The second pair is drawn only when row 1 exists.
        if (secondRowData != null) {
            // The ranking text comes from the second player's rank, then is hidden below.
            doublesScoreViewHolder.tvSecondTeamRanking
                .setText(secondRowData.secondTeam_secondPlayerRank)
            doublesScoreViewHolder.tvSecondTeam_firstPlayerLastName
                .setText(secondRowData.secondTeam_firstPlayerFirstName + " " + secondRowData.secondTeam_firstPlayerLastName)
            doublesScoreViewHolder.tvSecondTeam_secondPlayerLastName
                .setText(secondRowData.secondTeam_secondPlayerFirstName + " " + secondRowData.secondTeam_secondPlayerLastName)
            if (matches?.get(position)?.isMatchCancelled == true) {
                doublesScoreViewHolder.tvSecondTeamRanking.setTextColor(
                    Color.parseColor(
                        colorCode
                    )
                )
                doublesScoreViewHolder.tvSecondTeam_firstPlayerLastName.setTextColor(
                    context.resources.getColor(
                        R.color.White_50percent
                    )
                )
                doublesScoreViewHolder.tvSecondTeam_secondPlayerLastName.setTextColor(
                    context.resources.getColor(
                        R.color.White_50percent
                    )
                )
                doublesScoreViewHolder.ivSecondTeam_firstPlayerCountry.alpha = 0.5f
                doublesScoreViewHolder.ivSecondTeam_secondPlayerCountry.alpha = 0.5f
            } else {
                doublesScoreViewHolder.tvSecondTeamRanking.setTextColor(
                    Color.parseColor(
                        colorCode
                    )
                )
                doublesScoreViewHolder.tvSecondTeam_firstPlayerLastName.setTextColor(
                    context.resources.getColor(
                        R.color.White_Color
                    )
                )
                doublesScoreViewHolder.tvSecondTeam_secondPlayerLastName.setTextColor(
                    context.resources.getColor(
                        R.color.White_Color
                    )
                )
                doublesScoreViewHolder.ivSecondTeam_firstPlayerCountry.alpha = 1f
                doublesScoreViewHolder.ivSecondTeam_secondPlayerCountry.alpha = 1f
            }
            // The second pair's ranking is always hidden, as the first pair's is.
            doublesScoreViewHolder.tvSecondTeamRanking.visibility = View.GONE
            Glide.with(context).load(secondRowData.secondTeam_firstPlayerCountryFlagURL)
                .into(doublesScoreViewHolder.ivSecondTeam_firstPlayerCountry)
            Glide.with(context).load(secondRowData.secondTeam_secondPlayerCountryFlagURL)
                .into(doublesScoreViewHolder.ivSecondTeam_secondPlayerCountry)
            doublesScoreViewHolder.tvSecondTeamTotalWin.text =
                if (secondRowData.secondTeam_totalPoints.isNullOrEmpty()) {
                    "-"
                } else {
                    secondRowData.secondTeam_totalPoints
                }
            // Winner styling for the second pair's total, decided by the same comparison of totals
            // as the first pair.
            if (isSecondTeamWinner) {
                doublesScoreViewHolder.tvSecondTeamTotalWin
                    .setTextColor(getMWhiteColor())
                doublesScoreViewHolder.tvSecondTeamTotalWin
                    .setTypeface(getMRegularUltraFont())
            } else {
                doublesScoreViewHolder.tvSecondTeamTotalWin
                    .setTextColor(getMWhite70Color())
                doublesScoreViewHolder.tvSecondTeamTotalWin
                    .setTypeface(getMRegularMediumFont())
            }
            if (matches?.get(position)?.isMatchCancelled == true) {
                doublesScoreViewHolder.tvSecondTeamTotalWin.setTextColor(
                    context.resources.getColor(R.color.White_50percent)
                )
            }
            // All seven second-pair game cells are assigned from the score list by index, with no
            // size check.
            doublesScoreViewHolder.secondTeamGame1
                .setText(secondRowData.secondTeamScoresArrayList?.get(0)?.score)
            doublesScoreViewHolder.secondTeamGame2
                .setText(secondRowData.secondTeamScoresArrayList?.get(1)?.score)
            doublesScoreViewHolder.secondTeamGame3
                .setText(secondRowData.secondTeamScoresArrayList?.get(2)?.score)
            doublesScoreViewHolder.secondTeamGame4
                .setText(secondRowData.secondTeamScoresArrayList?.get(3)?.score)
            doublesScoreViewHolder.secondTeamGame5
                .setText(secondRowData.secondTeamScoresArrayList?.get(4)?.score)
            doublesScoreViewHolder.secondTeamGame6
                .setText(secondRowData.secondTeamScoresArrayList?.get(5)?.score)
            doublesScoreViewHolder.secondTeamGame7
                .setText(secondRowData.secondTeamScoresArrayList?.get(6)?.score)
            // Each second-pair game cell is styled from that game's isWinner flag, in the same way
            // as the first pair.
            if (secondRowData.secondTeamScoresArrayList?.get(0)?.isWinner == true) {
                doublesScoreViewHolder.secondTeamGame1.setTextColor(getMWhiteColor())
                doublesScoreViewHolder.secondTeamGame1.typeface = getMNarrowBoldFont()
            } else {
                doublesScoreViewHolder.secondTeamGame1.setTextColor(getMWhite70Color())
                doublesScoreViewHolder.secondTeamGame1.typeface = getMNarrowMediumFont()
            }
            if (secondRowData.secondTeamScoresArrayList?.get(1)?.isWinner == true) {
                doublesScoreViewHolder.secondTeamGame2.setTextColor(getMWhiteColor())
                doublesScoreViewHolder.secondTeamGame2.typeface = getMNarrowBoldFont()
            } else {
                doublesScoreViewHolder.secondTeamGame2.setTextColor(getMWhite70Color())
                doublesScoreViewHolder.secondTeamGame2.typeface = getMNarrowMediumFont()
            }
            if (secondRowData.secondTeamScoresArrayList?.get(2)?.isWinner == true) {
                doublesScoreViewHolder.secondTeamGame3.setTextColor(getMWhiteColor())
                doublesScoreViewHolder.secondTeamGame3.typeface = getMNarrowBoldFont()
            } else {
                doublesScoreViewHolder.secondTeamGame3.setTextColor(getMWhite70Color())
                doublesScoreViewHolder.secondTeamGame3.typeface = getMNarrowMediumFont()
            }
            if (secondRowData.secondTeamScoresArrayList?.get(3)?.isWinner == true) {
                doublesScoreViewHolder.secondTeamGame4.setTextColor(getMWhiteColor())
                doublesScoreViewHolder.secondTeamGame4.typeface = getMNarrowBoldFont()
            } else {
                doublesScoreViewHolder.secondTeamGame4.setTextColor(getMWhite70Color())
                doublesScoreViewHolder.secondTeamGame4.typeface = getMNarrowMediumFont()
            }
            if (secondRowData.secondTeamScoresArrayList?.get(4)?.isWinner == true) {
                doublesScoreViewHolder.secondTeamGame5.setTextColor(getMWhiteColor())
                doublesScoreViewHolder.secondTeamGame5.typeface = getMNarrowBoldFont()
            } else {
                doublesScoreViewHolder.secondTeamGame5.setTextColor(getMWhite70Color())
                doublesScoreViewHolder.secondTeamGame5.typeface = getMNarrowMediumFont()
            }
            if (secondRowData.secondTeamScoresArrayList?.get(5)?.isWinner == true) {
                doublesScoreViewHolder.secondTeamGame6.setTextColor(getMWhiteColor())
                doublesScoreViewHolder.secondTeamGame6.typeface = getMNarrowBoldFont()
            } else {
                doublesScoreViewHolder.secondTeamGame6.setTextColor(getMWhite70Color())
                doublesScoreViewHolder.secondTeamGame6.typeface = getMNarrowMediumFont()
            }
            if (secondRowData.secondTeamScoresArrayList?.get(6)?.isWinner == true) {
                doublesScoreViewHolder.secondTeamGame7.setTextColor(getMWhiteColor())
                doublesScoreViewHolder.secondTeamGame7.typeface = getMNarrowBoldFont()
            } else {
                doublesScoreViewHolder.secondTeamGame7.setTextColor(getMWhite70Color())
                doublesScoreViewHolder.secondTeamGame7.typeface = getMNarrowMediumFont()
            }
        }
        matches?.get(position)?.playerCountryCode
        matches?.get(position)?.secondPlayerCountryCode
    }

    /**
     * Chooses a layout for each view type id. RANK_ROW_COMPONENT, RANK_COMPONENT and any unknown
     * id all get the blank layout in a DefaultViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Uses the stored inflaterContext rather than parent.context, so the inflated views take
        // the constructor context's theme.
        val inflater = LayoutInflater.from(inflaterContext)
        return if (viewType == SCORE_COMPONENT) {
            val matchInfoRow =
                inflater.inflate(R.layout.events_match_component_teams_match_info, parent, false)
            ScoresViewHolder(matchInfoRow)
        } else if (viewType == RANK_ROW_COMPONENT) {
            // Rank rows with no sub header are inflated blank and have no bind branch.
            val matchInfoRow = inflater.inflate(R.layout.latest_blank, parent, false)
            DefaultViewHolder(matchInfoRow)
        } else if (viewType == TABLE_COMPONENT) {
            val tableRow = inflater.inflate(R.layout.component_player_table, parent, false)
            TableViewHolder(tableRow)
        } else if (viewType == MORE_MATCHES_COMPONENT) {
            val matchInfoRow = inflater.inflate(R.layout.component_player_more, parent, false)
            MoreViewHolder(matchInfoRow)
        } else if (viewType == DOUBLES_SCORE_COMPONENT) {
            val matchInfoRow =
                inflater.inflate(R.layout.event_doubles_component_teams, parent, false)
            DoublesScoreViewHolder(matchInfoRow)
        } else if (viewType == TABLE_EVENT_COMPONENT) {
            // Both table-event types build a TableEventViewHolder; only the layout file differs,
            // and the cancel layout is the one used for cancelled matches.
            val tableEventViewHolder =
                inflater.inflate(R.layout.adapter_events_table, parent, false)
            TableEventViewHolder(tableEventViewHolder)
        } else if (viewType == TABLE_EVENT_COMPONENT_CANCELLED) {
            val tableEventViewHolder =
                inflater.inflate(R.layout.adapter_events_table_cancel, parent, false)
            TableEventViewHolder(tableEventViewHolder)
        } else if (viewType == RANK_COMPONENT) {
            // Rank rows share the blank layout and have no bind branch.
            val matchInfoRow = inflater.inflate(R.layout.latest_blank, parent, false)
            DefaultViewHolder(matchInfoRow)
        } else {
            // Fallback for any other id, such as the header or sponsor ids, which getItemViewType
            // does not return.
            val blankData = inflater.inflate(R.layout.latest_blank, parent, false)
            DefaultViewHolder(blankData)
        }
    }

    /**
     * Replaces the row list and the colour string together. It does not notify the RecyclerView,
     * so the caller must call a notify method afterwards for the change to show.
     */
    fun setData(dataList: ArrayList<RecentMatchesModel>?, colorCode: String) {
        matches = dataList
        this.colorCode = colorCode
    }

    /**
     * Stores the event details in the public field eventDetails.
     */
    fun setEventDetailObject(eventDetailsObject: EventDetails?) {
        eventDetails = eventDetailsObject
    }
}
