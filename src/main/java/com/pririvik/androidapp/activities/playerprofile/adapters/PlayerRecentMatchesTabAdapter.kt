/*
 * Renders a player's recent matches as one mixed RecyclerView list of titles, sub-headers, singles
 * and doubles score rows, venue lines, event table rows and event headers. Each RecentMatchesModel
 * carries boolean flags, and the first flag that is true decides its row kind. getItemViewType
 * turns that flag into a view type, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder checks the flags again to fill the views. Callers hand in the list through
 * setData; no row can be counted or bound until that list is non-null.
 */
package com.pririvik.androidapp.activities.playerprofile.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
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
import com.pririvik.androidapp.activities.playerprofile.viewholders.TableEventViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.TableViewHolder
import com.pririvik.androidapp.utils.GlobalObjects

import app.playerprofile.listeners.MatchItemClickListener

/**
 * The adapter takes a Context for layouts, colours, fonts and Glide, a click callback, and an
 * event id that init copies into eventId.
 */
class PlayerRecentMatchesTabAdapter(
    val context: Context,
    val iAdapterClicked: IAdapterClicked,
    eventID: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every count, type and bind call; it stays null until setData runs, and
     * getItemCount forces it with !!, so it must be set before the RecyclerView first asks for
     * items.
     */
    var models: ArrayList<RecentMatchesModel>? = null
    /**
     * The "" default is always overwritten in init with the constructor's eventID, so this can end
     * up null.
     */
    var eventId: String? = ""
    /**
     * View type codes used by getItemViewType and onCreateViewHolder; the main header uses the
     * bare literal 0, so none of these may be changed to 0.
     */
    val viewTypeSubHeader = 1
    val viewTypeScores = 2
    val viewTypeTable = 3
    val viewTypeMore = 4
    val viewTypeDoubles = 5
    val viewTypeTableEvent = 6
    val viewTypeEventHeader = 7
    val viewTypeDefault = 8
    val viewTypeRankRow = 9
    /**
     * The LayoutInflater in onCreateViewHolder is built from this, not from the parent's context;
     * it starts out as the constructor context.
     */
    var layoutContext: Context? = context
    private var clickListener: IAdapterClicked? = iAdapterClicked

    /**
     * Runs after the property initialisers, so the constructor value replaces the "" default.
     */
    init {
        eventId = eventID
    }


    /**
     * Returns the row's colour string for Color.parseColor; a null colorCode fails at the !!, and
     * a string parseColor cannot read, such as "red1", throws IllegalArgumentException.
     */
    private fun getColorCodeAt(position: Int): String {
        return models?.get(position)?.colorCode!!
    }

    /**
     * The size is read straight from models, so items added to the shared list show up only once
     * the caller notifies the adapter.
     */
    override fun getItemCount(): Int {
        return models!!.size
    }

    /**
     * Flags are tested in a fixed order and the first true one wins: an item with both
     * isScoreComponent and isDoublesScoreComponent set becomes viewTypeScores (2).
     * onBindViewHolder casts the holder by its own flag order, so each item should set at most one
     * flag.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            models?.get(position)?.isMainHeaderItem == true -> {
                0
            }

            models?.get(position)?.isSubHeaderItem == true -> {
                viewTypeSubHeader
            }

            models?.get(position)?.isScoreComponent == true -> {
                viewTypeScores
            }

            models?.get(position)?.isMoreResultComponent == true -> {
                viewTypeMore
            }

            models?.get(position)?.isDoublesScoreComponent == true -> {
                viewTypeDoubles
            }

            models?.get(position)?.isTablePlayersComponent == true -> {
                viewTypeTable
            }

            models?.get(position)?.isEventHeaderItem == true -> {
                viewTypeEventHeader
            }

            models?.get(position)?.isTableEventComponent == true -> {
                viewTypeTableEvent
            }

            // The rank-row type has no branch in onBindViewHolder, so its row falls through to the
            // empty else and keeps the inflated component_rank_row content.
            models?.get(position)?.isRankRowItemWithoutSubHeader == true -> {
                viewTypeRankRow
            }


            else -> {
                // Reached when no flag is true; onCreateViewHolder gives this type the rank-row
                // layout as well, wrapped in a DefaultViewHolder.
                viewTypeDefault

            }
        }
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder built for that flag. The checks
     * run in a different order than in getItemViewType (table before more, table event before
     * event header), so a single flag per item keeps the two in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // A null mainHeaderText sets null, which a TextView shows as empty.
            models?.get(position)?.isMainHeaderItem == true -> {
                (holder as MatchTitleViewHolder).matchTitle.text =
                    models?.get(position)?.mainHeaderText
            }

            models?.get(position)?.isSubHeaderItem == true -> {
                (holder as MatchTypeViewHolder).matchType.run {
                    // A missing sub-header shows "-", so the row never collapses to blank text.
                    val headerText = models?.get(position)?.subHeaderText
                    if (headerText != null) {
                        text = headerText
                    } else {
                        text = "-"
                    }
                    // The text colour comes from the item's colorCode on every bind, so a recycled
                    // holder never keeps a colour from another row.
                    setTextColor(Color.parseColor(getColorCodeAt(position)))
                }
            }

            // Singles row: rank, last name, flag, total points, then up to seven game cells, each
            // styled by whether that game was won.
            models?.get(position)?.isScoreComponent == true -> {
                (holder as ScoresViewHolder).apply {

                    firstTeam_playerRankingNumber.text = models?.get(position)?.playerRank
                    firstTeam_playerRankingNumber.setTextColor(Color.parseColor(getColorCodeAt(position)))
                    firstTeam_playerLastname.text = models?.get(position)?.playerLastName
                    // Glide loads the flag image for this row straight into the holder's
                    // ImageView.
                    Glide.with(context).load(models!![position].completeFlagURL)
                        .into(firstTeam_ivPlayerCountry)




                    firstTeam_totalGames.text = models?.get(position)?.totalPoints
                    // Winners are drawn white and bold and everyone else muted and regular; both
                    // branches set colour and typeface, so a reused holder is always restyled.
                    if (models?.get(position)?.isWinner == true) {
                        firstTeam_totalGames.setTextColor(whiteColor)
                        firstTeam_totalGames.setTypeface(boldTypeface)
                    } else {
                        firstTeam_totalGames.setTextColor(mutedColor)
                        firstTeam_totalGames.setTypeface(regularTypeface)
                    }

                    // Despite its name this holds the score list, not a count; it is only checked
                    // for null before the cells are filled.
                    val size = models?.get(position)?.scoresArrayList


                    if (size != null) {
                        // The cells are written only when there is at least one score, which also
                        // makes the plain get(0) below safe.
                        if (size.size >= 1) {
                            firstTeam_game1.text = (models?.get(position)?.scoresArrayList?.get(0)?.score)
                            // getOrNull lets shorter lists through: with three scores, cells 4 to
                            // 7 get null text and show empty, and any score past the seventh is
                            // never shown.
                            firstTeam_game2.text = (models?.get(position)?.scoresArrayList?.getOrNull(1)?.score)
                            firstTeam_game3.text = (models?.get(position)?.scoresArrayList?.getOrNull(2)?.score)
                            firstTeam_game4.text = (models?.get(position)?.scoresArrayList?.getOrNull(3)?.score)
                            firstTeam_game5.text = (models?.get(position)?.scoresArrayList?.getOrNull(4)?.score)
                            firstTeam_game6.text = (models?.get(position)?.scoresArrayList?.getOrNull(5)?.score)
                            firstTeam_game7.text = (models?.get(position)?.scoresArrayList?.getOrNull(6)?.score)



                            // The seven blocks below follow the same rule per game index; a
                            // missing entry counts as not won and gets the muted style.
                            if (models?.get(position)?.scoresArrayList?.get(0)?.isWinner == true) {
                                firstTeam_game1.setTextColor(whiteColor)
                                firstTeam_game1.setTypeface(boldTypeface)
                            } else {
                                firstTeam_game1.setTextColor(mutedColor)
                                firstTeam_game1.setTypeface(regularTypeface)
                            }
                            if (models?.get(position)?.scoresArrayList?.getOrNull(1)?.isWinner == true) {
                                firstTeam_game2.setTextColor(whiteColor)
                                firstTeam_game2.setTypeface(boldTypeface)
                            } else {
                                firstTeam_game2.setTextColor(mutedColor)
                                firstTeam_game2.setTypeface(regularTypeface)
                            }
                            if (models?.get(position)?.scoresArrayList?.getOrNull(2)?.isWinner == true) {
                                firstTeam_game3.setTextColor(whiteColor)
                                firstTeam_game3.setTypeface(boldTypeface)
                            } else {
                                firstTeam_game3.setTextColor(mutedColor)
                                firstTeam_game3.setTypeface(regularTypeface)
                            }
                            if (models?.get(position)?.scoresArrayList?.getOrNull(3)?.isWinner == true) {
                                firstTeam_game4.setTextColor(whiteColor)
                                firstTeam_game4.setTypeface(boldTypeface)
                            } else {
                                firstTeam_game4.setTextColor(mutedColor)
                                firstTeam_game4.setTypeface(regularTypeface)
                            }
                            if (models?.get(position)?.scoresArrayList?.getOrNull(4)?.isWinner == true) {
                                firstTeam_game5.setTextColor(whiteColor)
                                firstTeam_game5.setTypeface(boldTypeface)
                            } else {
                                firstTeam_game5.setTextColor(mutedColor)
                                firstTeam_game5.setTypeface(regularTypeface)
                            }
                            if (models?.get(position)?.scoresArrayList?.getOrNull(5)?.isWinner == true) {
                                firstTeam_game6.setTextColor(whiteColor)
                                firstTeam_game6.setTypeface(boldTypeface)
                            } else {
                                firstTeam_game6.setTextColor(mutedColor)
                                firstTeam_game6.setTypeface(regularTypeface)
                            }
                            if (models?.get(position)?.scoresArrayList?.getOrNull(6)?.isWinner == true) {
                                firstTeam_game7.setTextColor(whiteColor)
                                firstTeam_game7.setTypeface(boldTypeface)
                            } else {
                                firstTeam_game7.setTextColor(mutedColor)
                                firstTeam_game7.setTypeface(regularTypeface)
                            }
                        }
                    }


                }
            }

            // Venue line: name, place, city and country are joined with bullets, and the name is
            // passed apart from the rest to GlobalObjects.formatText.
            models?.get(position)?.isTablePlayersComponent == true -> {
                (holder as TableViewHolder).apply {

                    // missing values and the literal text "null" are shown as blank
                    val tableNameText =
                        if (models?.get(position)?.tableName != null && !models?.get(position)?.tableName.equals(
                                "null"
                            )
                        ) models?.get(position)?.tableName else ""
                    val tablePlaceText =
                        if (models?.get(position)?.tablePlace != null && !models?.get(position)?.tablePlace.equals(
                                "null"
                            )
                        ) models?.get(position)?.tablePlace else ""
                    val tableCityText =
                        if (models?.get(position)?.tableCity != null && !models?.get(position)?.tableCity.equals(
                                "null"
                            )
                        ) models?.get(position)?.tableCity else ""
                    // Same null-or-"null" rule as the three values above, written as a var
                    // assignment; the result is still "" when the check fails.
                    var tableCountryText: String? = ""
                    if (models?.get(position)?.tableCountry != null && !models?.get(position)?.tableCountry.equals(
                            "null"
                        )
                    ) tableCountryText = models?.get(position)?.tableCountry
                    // Example: name "Court 1", place "Hall A", city "Lyon", country "FR" gives
                    // "Court 1 • Hall A • Lyon, FR"; with every value missing it is " •  • , ",
                    // since the separators are always kept.
                    val fullText = "$tableNameText • $tablePlaceText • $tableCityText, $tableCountryText"
                    // This is exactly fullText minus the leading name, so the two strings must be
                    // built from the same values.
                    val secondPartText =
                        " • $tablePlaceText • $tableCityText, $tableCountryText"

                    // The returned value goes straight into the TextView's text.
                    val formattedText = GlobalObjects.formatText(fullText, secondPartText)


                    // The safe call means nothing is written when the holder has no tvTable view.
                    tvTable?.apply {
                        text = formattedText
                    }


                }
            }

            // Nothing is bound; the row shows its layout as inflated.
            models?.get(position)?.isMoreResultComponent == true -> {
                (holder as MoreViewHolder).apply {}
            }

            // Doubles row: rank, both players' names and flags, team total, and exactly seven game
            // cells.
            models?.get(position)?.isDoublesScoreComponent == true -> {
                (holder as DoublesScoreViewHolder).apply {

                    tvPlayersRanking.text = models?.get(position)?.playerRank
                    tvFirstTeam_FirstPlayer_secondName.text =
                        models?.get(position)?.playerFirstName + " " + models?.get(position)?.playerLastName
                    Glide.with(context).load(models!![position].completeFlagURL)
                        .into(ivFirstTeam_firstPlayerCountry)
                    tvFirstTeam_SecondPlayer_firstName.text =
                        models?.get(position)?.secondPlayerFirstName
                    tvFirstTeam_secondPlayer_secondName.text =
                        models?.get(position)?.secondPlayerLastName

                    Glide.with(context).load(models!![position].secondPlayerCompleteFlagURL)
                        .into(ivFirstTeam_SecondPlayerCountry)

                    // A null or empty total shows "0", so "" becomes "0" and "6" stays "6".
                    tvFirstTeamTotalWin.text =
                        if (models?.get(position)?.totalPoints?.isNotEmpty() == true) models?.get(position)?.totalPoints else "0"


                    // Unlike the singles branch this uses get for indices 0 to 6, so every doubles
                    // item needs a score list of at least seven entries or binding throws
                    // IndexOutOfBoundsException.
                    firstPlayerGame1.text = (models?.get(position)?.scoresArrayList?.get(0)?.score)
                    firstPlayerGame2.text = (models?.get(position)?.scoresArrayList?.get(1)?.score)
                    firstPlayerGame3.text = (models?.get(position)?.scoresArrayList?.get(2)?.score)
                    firstPlayerGame4.text = (models?.get(position)?.scoresArrayList?.get(3)?.score)
                    firstPlayerGame5.text = (models?.get(position)?.scoresArrayList?.get(4)?.score)
                    firstPlayerGame6.text = (models?.get(position)?.scoresArrayList?.get(5)?.score)
                    firstPlayerGame7.text = (models?.get(position)?.scoresArrayList?.get(6)?.score)



                    // Same winner styling as singles: white bold for a won game, muted regular
                    // otherwise, with both branches always run so recycled cells are reset.
                    if (models?.get(position)?.scoresArrayList?.get(0)?.isWinner == true) {
                        firstPlayerGame1.setTextColor(whiteColor)
                        firstPlayerGame1.setTypeface(boldTypeface)
                    } else {
                        firstPlayerGame1.setTextColor(mutedColor)
                        firstPlayerGame1.setTypeface(regularTypeface)
                    }
                    if (models?.get(position)?.scoresArrayList?.get(1)?.isWinner == true) {
                        firstPlayerGame2.setTextColor(whiteColor)
                        firstPlayerGame2.setTypeface(boldTypeface)
                    } else {
                        firstPlayerGame2.setTextColor(mutedColor)
                        firstPlayerGame2.setTypeface(regularTypeface)
                    }
                    if (models?.get(position)?.scoresArrayList?.get(2)?.isWinner == true) {
                        firstPlayerGame3.setTextColor(whiteColor)
                        firstPlayerGame3.setTypeface(boldTypeface)
                    } else {
                        firstPlayerGame3.setTextColor(mutedColor)
                        firstPlayerGame3.setTypeface(regularTypeface)
                    }
                    if (models?.get(position)?.scoresArrayList?.get(3)?.isWinner == true) {
                        firstPlayerGame4.setTextColor(whiteColor)
                        firstPlayerGame4.setTypeface(boldTypeface)
                    } else {
                        firstPlayerGame4.setTextColor(mutedColor)
                        firstPlayerGame4.setTypeface(regularTypeface)
                    }
                    if (models?.get(position)?.scoresArrayList?.get(4)?.isWinner == true) {
                        firstPlayerGame5.setTextColor(whiteColor)
                        firstPlayerGame5.setTypeface(boldTypeface)
                    } else {
                        firstPlayerGame5.setTextColor(mutedColor)
                        firstPlayerGame5.setTypeface(regularTypeface)
                    }
                    if (models?.get(position)?.scoresArrayList?.get(5)?.isWinner == true) {
                        firstPlayerGame6.setTextColor(whiteColor)
                        firstPlayerGame6.setTypeface(boldTypeface)
                    } else {
                        firstPlayerGame6.setTextColor(mutedColor)
                        firstPlayerGame6.setTypeface(regularTypeface)
                    }
                    if (models?.get(position)?.scoresArrayList?.get(6)?.isWinner == true) {
                        firstPlayerGame7.setTextColor(whiteColor)
                        firstPlayerGame7.setTypeface(boldTypeface)
                    } else {
                        firstPlayerGame7.setTextColor(mutedColor)
                        firstPlayerGame7.setTypeface(regularTypeface)
                    }

                }
            }

            // Event table row: a table name, with "-" when it is null or empty, and an optional
            // action button.
            models?.get(position)?.isTableEventComponent == true -> {
                (holder as TableEventViewHolder).apply {
                    if (models?.get(position)?.tableName.isNullOrEmpty()) {

                        tvTable.text = "-"
                    } else {

                        tvTable.text = models?.get(position)?.tableName
                    }

                    // The button is shown when the item asks for it and hidden otherwise.
                    if (models?.get(position)?.isTableButtonVisible == true) {

                        watchLiveOrHighlight.visibility = View.VISIBLE
                    } else {
                        watchLiveOrHighlight.visibility = View.GONE
                    }
                    // The label is set even when the button is GONE, so it is already correct if a
                    // later bind shows it.
                    watchLiveOrHighlight.text = models?.get(position)?.eventTableButtonLabel

                    // A new listener is attached on every bind, replacing the old one. It receives
                    // this adapter and the position at bind time, so that value goes stale if
                    // items move without a rebind.
                    watchLiveOrHighlight.setOnClickListener(
                        MatchItemClickListener(
                            this@PlayerRecentMatchesTabAdapter, position

                        )
                    )

                }
            }

            // An item that also has isMainHeaderItem set never gets here, because that flag is
            // checked first and binds a MatchTitleViewHolder.
            models?.get(position)?.isEventHeaderItem == true -> {
                (holder as EventHeaderViewHolder).apply {

                    bindEventHeader(holder, position)
                }
            }

            else -> {

            }


        }
    }

    /**
     * Reads mainHeaderText, the same field the match title uses, and shows "-" when it is null or
     * empty.
     */
    private fun bindEventHeader(holder: EventHeaderViewHolder, position: Int) {
        if (models?.get(position)?.mainHeaderText.isNullOrEmpty()) {

            holder.tvHeader.text = "-"
        } else {

            holder.tvHeader.text = models?.get(position)?.mainHeaderText
        }
    }

    /**
     * These getters run on every access, so each bound cell looks up its colour or font again from
     * the adapter's context.
     */
    private val mutedColor: Int
        get() = ContextCompat.getColor(context, R.color.White_70percent)

    /**
     * The !! means a font that cannot be loaded stops binding with an exception instead of falling
     * back to a default typeface.
     */
    private val regularTypeface: Typeface
        get() = ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)!!

    private val whiteColor: Int
        get() = ContextCompat.getColor(context, R.color.White_Color)

    private val boldTypeface: Typeface
        get() = ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)!!


    /**
     * Maps each view type to a layout and holder; the class built here must match the cast the
     * same flag gets in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Building the inflater from layoutContext means a change to that field affects only
        // holders created afterwards.
        val layoutInflater = LayoutInflater.from(layoutContext)
        return when (viewType) {
            // Type 0 is the main header, matching the literal that getItemViewType returns for
            // isMainHeaderItem.
            0 -> MatchTitleViewHolder(
                layoutInflater.inflate(
                    R.layout.component_player_matchtitle,
                    parent, false
                )
            )

            viewTypeSubHeader -> MatchTypeViewHolder(
                layoutInflater.inflate(
                    R.layout.component_player_matchtype,
                    parent, false
                )
            )

            viewTypeScores -> ScoresViewHolder(
                layoutInflater.inflate(
                    R.layout.adapter_player_scores,
                    parent, false
                )
            )

            // The rank-row and default types inflate the same layout but are built as different
            // holder classes.
            viewTypeRankRow -> RankRowViewHolder(
                layoutInflater.inflate(
                    R.layout.component_rank_row,
                    parent, false
                )
            )

            viewTypeTable -> TableViewHolder(
                layoutInflater.inflate(
                    R.layout.component_player_table,
                    parent, false
                )
            )

            viewTypeMore -> MoreViewHolder(
                layoutInflater.inflate(
                    R.layout.component_player_more,
                    parent, false
                )
            )

            viewTypeDoubles -> DoublesScoreViewHolder(
                layoutInflater.inflate(
                    R.layout.adapter_player_doubles_scores,
                    parent, false
                )
            )

            viewTypeTableEvent -> TableEventViewHolder(
                layoutInflater.inflate(
                    R.layout.adapter_events_table,
                    parent, false
                )
            )

            viewTypeEventHeader -> {
                EventHeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.adapter_events_detail_header,
                        parent,
                        false
                    )
                )
            }

            // Type 8 uses component_rank_row; any code not listed above, which getItemViewType
            // never returns, falls to the latest_blank layout.
            viewTypeDefault -> DefaultViewHolder(
                layoutInflater.inflate(
                    R.layout.component_rank_row,
                    parent, false
                )

            )


            else ->
                DefaultViewHolder(
                    layoutInflater.inflate(
                        R.layout.latest_blank,
                        parent, false
                    )
                )
        }
    }

    /**
     * Stores the caller's list reference without copying it and without notifying the adapter, so
     * the caller must trigger the refresh; passing null makes the next getItemCount throw.
     */
    fun setData(dataList: ArrayList<RecentMatchesModel>?) {
        models = dataList
    }

}
