/*
 * Turns a flat list of GroupData rows into the rows of a group-details RecyclerView, with eleven
 * integer view types covering headers, participant standings, table and match rows, and per-game
 * score rows. getItemViewType picks a type from each row's boolean flags, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder checks the same flags again to cast the
 * holder and fill it, passing score and match rows to the bind helpers. setData must run first: it
 * supplies the row list, the tint color and the two fonts that the qualifier styling uses, and
 * until then the adapter reports no items. Result buttons get listener objects built from this
 * adapter and the bound position, and openEventMatch starts EventMatchActivity with the event,
 * match, color and doubles extras.
 */
package com.pririvik.androidapp.activities.melledex.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.viewholders.DoubleDifferentCountryParticipantViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.DoubleSameCountryParticipantViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.DoublesScoreComponentDifferentCountryViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.DoublesScoreComponentSameCountryViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupHeaderViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupParticipantViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.MatchViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.MatchesHeaderViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.SingleScoreComponentViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.TableViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.TeamMatchesScoreComponentViewHolder
import com.pririvik.androidapp.activities.playerprofile.models.ScoreComponentModel
import com.pririvik.androidapp.utils.CountriesModel
import app.common.listeners.GroupDetailsRefreshListener
import app.common.listeners.GroupDetailsRowClickListener

/**
 * The constructor context is used directly for resources, fonts and Glide, and is also stored as
 * launchContext, which always holds the same object, for inflating, flag loading in participant
 * rows and starting activities.
 */
class GroupDetailsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view type ids, 0 through 10, are all distinct. getItemViewType returns them,
     * onCreateViewHolder switches on them, and the read-only getters at the end of the class
     * expose them.
     */
    private val HEADER = 0
    private val NORMAL = 1
    private val MATCHES_HEADER = 2
    private val TABLE_COMPONENT = 3
    private val SINGLE_SCORE_COMPONENT = 4
    private val DOUBLES_SCORE_COMPONENT_SAME_COUNTRY = 5
    private val DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY = 6
    private val TEAM_SCORE_COMPONENT = 7
    private val MATCH_COMPONENT = 8
    private val SAME_COUNTRY_PARTICIPANT = 9
    private val DIFFERENT_COUNTRY_PARTICIPANT = 10
    /**
     * Stays null until setData runs. Each position maps to exactly one GroupData, and every bind
     * method reads it again by position rather than caching it in the holder.
     */
    internal var groupDataList:ArrayList<GroupData>? = null
    /**
     * Both fonts are loaded only in setData. Before that they are null, and setTypeface then
     * receives a null family together with the requested style.
     */
    private var ultraFont: Typeface ? = null
    private var mediumFont: Typeface ? = null
    /**
     * A color string for Color.parseColor that tints qualification badges and result buttons. When
     * it is null or empty, the fixed default "#FF7F00" is used instead. openEventMatch also
     * forwards it as the "colorCode" extra.
     */
    internal var colorCode: String? = null
    internal val launchContext: Context? = context
    /**
     * Written only by setIsDoubles. openEventMatch takes its own doubles argument instead of
     * reading this field.
     */
    internal var isDoubles = false
    /**
     * With no list set, the count is zero, so RecyclerView never calls the bind methods that index
     * into groupDataList.
     */
    override fun getItemCount(): Int {
        return groupDataList?.size ?: 0
    }

    /**
     * The flags are tested top to bottom and the first true flag wins, so the order decides the
     * type of a row that sets several flags. For example, a row with both isHeaderItem and
     * isMatchComponent set becomes HEADER. The three table flags all map to TABLE_COMPONENT. A row
     * with none of the listed flags set falls to DOUBLES_SCORE_COMPONENT_SAME_COUNTRY.
     */
    override fun getItemViewType(position: Int): Int {
        // The get runs only for positions below getItemCount, so data is null only if the list is
        // null.
        val data: GroupData? = groupDataList?.get(position)
        return when {
            data?.isHeaderItem == true -> HEADER
            data?.isMatchHeaderitem == true -> MATCHES_HEADER
            data?.isSingleParticipantItem == true -> NORMAL
            data?.isDoubleDifferentCountryParticipantItem == true -> DIFFERENT_COUNTRY_PARTICIPANT
            data?.isDoubleSameCountryParticipantItem == true -> SAME_COUNTRY_PARTICIPANT
            data?.isSingleMatchTable == true -> TABLE_COMPONENT
            data?.isDoubleMatchTable == true -> TABLE_COMPONENT
            data?.isTableComponentForTeam == true -> TABLE_COMPONENT
            data?.isTeamMatchesScoreComponent == true -> TEAM_SCORE_COMPONENT
            data?.isScoreComponent == true -> SINGLE_SCORE_COMPONENT
            // The different-country score type is chosen only when none of the flags above it is
            // true.
            data?.isDoubleDifferentCountryScoreComponent == true -> DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY
            data?.isMatchComponent == true -> MATCH_COMPONENT
            else -> DOUBLES_SCORE_COMPONENT_SAME_COUNTRY
        }

    }

    /**
     * Each known type inflates its own layout and wraps it in the matching holder.
     * DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY has no branch here, so it reaches the code after
     * the when block, and so does any other id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against parent with attachToRoot false lets the layout take its params from
        // the RecyclerView while leaving the RecyclerView to attach the row itself.
        val inflater = LayoutInflater.from(launchContext)
        when (viewType) {
            HEADER -> {
                val view = inflater.inflate(R.layout.group_header_layout, parent, false)
                return GroupHeaderViewHolder(view)
            }
            NORMAL -> {
                val view = inflater.inflate(R.layout.component_group_team_first, parent, false)
                return GroupParticipantViewHolder(view)
            }
            SAME_COUNTRY_PARTICIPANT -> {
                val view = inflater.inflate(R.layout.component_group_teams_doubles_same_country, parent, false)
                return DoubleSameCountryParticipantViewHolder(view)
            }
            DIFFERENT_COUNTRY_PARTICIPANT -> {
                val view = inflater.inflate(R.layout.component_group_teams_doubles_different_country, parent, false)
                return DoubleDifferentCountryParticipantViewHolder(view)
            }
            MATCHES_HEADER -> {
                val view = inflater.inflate(R.layout.component_groupdetails_individualmatches_header, parent, false)
                return MatchesHeaderViewHolder(view)
            }
            TABLE_COMPONENT -> {
                val view = inflater.inflate(R.layout.component_groupdetails_teammatches_timetable_result, parent, false)
                return TableViewHolder(view)
            }
            TEAM_SCORE_COMPONENT -> {
                val view = inflater.inflate(R.layout.component_groupdetail_teammatches_first, parent, false)
                return TeamMatchesScoreComponentViewHolder(view)
            }
            SINGLE_SCORE_COMPONENT -> {
                val view = inflater.inflate(R.layout.component_groupdetails_individualmatches_first, parent, false)
                return SingleScoreComponentViewHolder(view)
            }
            DOUBLES_SCORE_COMPONENT_SAME_COUNTRY -> {
                val view = inflater.inflate(R.layout.component_groupdetail_individualmatch_doubles_samecountry, parent, false)
                return DoublesScoreComponentSameCountryViewHolder(view)
            }
            MATCH_COMPONENT -> {
                val view = inflater.inflate(R.layout.component_groupdetails_individualmatches_match_result, parent, false)
                return MatchViewHolder(view)
            }
        }
        // Reached for DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY, the only type with no branch
        // above.
        val view = inflater.inflate(R.layout.component_groupdetail_individualmatch_doubles_differentcountry, parent, false)
        return DoublesScoreComponentDifferentCountryViewHolder(view)
    }

    /**
     * Chooses the branch from the row's flags, not from holder.itemViewType. Each cast therefore
     * depends on the flags leading to the same holder class that getItemViewType and
     * onCreateViewHolder produced for this position. Header, participant and table rows are filled
     * inline, and the other kinds go to the bind helpers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val data = groupDataList?.get(position)
        when {
            data?.isHeaderItem == true -> {
                val groupHeaderViewHolder = holder as GroupHeaderViewHolder
                // A header row shows only headerText. Match-header rows below show labelText.
                groupHeaderViewHolder.tvGroupLabel.text = data.headerText
            }
            data?.isMatchHeaderitem == true -> {
                val matchesHeaderViewHolder = holder as MatchesHeaderViewHolder
                matchesHeaderViewHolder.matchesHeaderText.text = data.labelText
            }
            // A singles standing row. The rank comes from the numeric sortIndex and shows "-" when
            // it is missing, unlike the doubles rows, which use the string rank.
            data?.isSingleParticipantItem == true -> {
                val groupParticipantViewHolder = holder as GroupParticipantViewHolder
                if (data.participant?.sortIndex == null) groupParticipantViewHolder.tvRankTeamFirst.text = "-" else groupParticipantViewHolder.tvRankTeamFirst.text= data.participant?.sortIndex.toString()
                // Builds the won-lost record. For example, matchWon 3 and matchLost 1 give "3-1".
                // Calling toString on a null count produces the text "null" for that side.
                groupParticipantViewHolder.tvTeamFirstRes.text = data.participant?.matchWon.toString() + "-" + data.participant?.matchLost.toString()
                // Points show "-" only when null, so a value of 0 still shows "0".
                if (data.participant?.points == null) groupParticipantViewHolder.tvTeamFirstPts.text = "-" else groupParticipantViewHolder.tvTeamFirstPts.text = data.participant?.points.toString()
                // The qualifier has three styles. An empty or null marker shows "-" with no
                // background in white medium. A marker equal to "Q", ignoring case (so "q" matches
                // too), gets the tinted qualification background in black bold ultra. Any other
                // marker shows its text plain in white medium. Every branch sets the background,
                // text color and typeface because holders are reused for other rows, so skipping
                // one would carry over the previous row's badge.
                val qualiMarker = data.participant?.qualificationMark
                if (qualiMarker.isNullOrEmpty()) groupParticipantViewHolder.tvTeamFirstQualifier.text = "-" else groupParticipantViewHolder.tvTeamFirstQualifier.text = qualiMarker
                if (qualiMarker.isNullOrEmpty()) {
                    groupParticipantViewHolder.tvTeamFirstQualifier.background = null
                    groupParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    groupParticipantViewHolder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                } else if (qualiMarker.contentEquals("Q", true)) {
                    groupParticipantViewHolder.tvTeamFirstQualifier.setBackgroundResource(R.drawable.qualification_background)
                    // Wrapping the background before setTint lets the tint apply on all API
                    // levels. colorCode must be in a format that Color.parseColor accepts, such as
                    // "#RRGGBB", or parsing throws.
                    if (colorCode.isNullOrEmpty()) DrawableCompat.setTint(DrawableCompat.wrap(groupParticipantViewHolder.tvTeamFirstQualifier.background), Color.parseColor("#FF7F00")) else DrawableCompat.setTint(DrawableCompat.wrap(groupParticipantViewHolder.tvTeamFirstQualifier.background), Color.parseColor(colorCode))
                    groupParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.Black_Color))
                    groupParticipantViewHolder.tvTeamFirstQualifier.setTypeface(ultraFont, Typeface.BOLD)
                } else {
                    groupParticipantViewHolder.tvTeamFirstQualifier.background = null
                    groupParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    groupParticipantViewHolder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                }
                // The flag URL is resolved from the organization code through getCountryFlagUrl.
                // An unknown code yields the empty string returned there, and Glide loads that
                // value.
                Glide.with(launchContext!!).load(getCountryFlagUrl(data.participant?.organization)).into(groupParticipantViewHolder.flagTeamFirst)
                if (data.participant?.teamName.isNullOrEmpty()) groupParticipantViewHolder.tvTeamFirstName.text = "-" else groupParticipantViewHolder.tvTeamFirstName.text = data.participant?.teamName
            }
            // A doubles standing for a pair from one organization. It shows a single flag and two
            // given names, and its rank is the string field rank, shown as is.
            data?.isDoubleSameCountryParticipantItem == true -> {
                val doubleSameCountryParticipantViewHolder = holder as DoubleSameCountryParticipantViewHolder
                if (data.participant?.rank.isNullOrEmpty()) doubleSameCountryParticipantViewHolder.tvRankTeamFirst.text = "-" else doubleSameCountryParticipantViewHolder.tvRankTeamFirst.text = data.participant?.rank
                doubleSameCountryParticipantViewHolder.tvTeamFirstRes.text = data.participant?.matchWon.toString() + "-" + data.participant?.matchLost.toString()
                if (data.participant?.points == null) doubleSameCountryParticipantViewHolder.tvTeamFirstPts.text = "-" else doubleSameCountryParticipantViewHolder.tvTeamFirstPts.text = data.participant?.points.toString()
                val qualiMarker = data.participant?.qualificationMark
                if (qualiMarker.isNullOrEmpty()) doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.text = "-" else doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.text = qualiMarker
                if (qualiMarker.isNullOrEmpty()) {
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.background = null
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                } else if (qualiMarker.contentEquals("Q", true)) {
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.setBackgroundResource(R.drawable.qualification_background)
                    if (colorCode.isNullOrEmpty()) DrawableCompat.setTint(DrawableCompat.wrap(doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.background), Color.parseColor("#FF7F00")) else DrawableCompat.setTint(DrawableCompat.wrap(doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.background), Color.parseColor(colorCode))
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.Black_Color))
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.setTypeface(ultraFont, Typeface.BOLD)
                } else {
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.background = null
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    doubleSameCountryParticipantViewHolder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                }
                Glide.with(launchContext!!).load(getCountryFlagUrl(data.participant?.organization)).into(doubleSameCountryParticipantViewHolder.flagTeamFirst)
                if (data.participant?.givenName.isNullOrEmpty()) doubleSameCountryParticipantViewHolder.teamNameOne.text = "-" else doubleSameCountryParticipantViewHolder.teamNameOne.text = data.participant?.givenName
                if (data.participant?.givenName2.isNullOrEmpty()) doubleSameCountryParticipantViewHolder.teamNameTwo.text = "-" else doubleSameCountryParticipantViewHolder.teamNameTwo.text = data.participant?.givenName2
            }
            // A doubles standing for players from different organizations. It works like the
            // same-country row but loads a second flag from organization2 into flagTeamSecond.
            data?.isDoubleDifferentCountryParticipantItem == true -> {
                val doubleDifferentCountryParticipantViewHolder = holder as DoubleDifferentCountryParticipantViewHolder
                if (data.participant?.rank.isNullOrEmpty()) doubleDifferentCountryParticipantViewHolder.tvRankTeamFirst.text = "-" else doubleDifferentCountryParticipantViewHolder.tvRankTeamFirst.text = data.participant?.rank.toString()
                doubleDifferentCountryParticipantViewHolder.tvTeamFirstRes.text = data.participant?.matchWon.toString() + "-" + data.participant?.matchLost.toString()
                if (data.participant?.points == null) doubleDifferentCountryParticipantViewHolder.tvTeamFirstPts.text = "-" else doubleDifferentCountryParticipantViewHolder.tvTeamFirstPts.text = data.participant?.points.toString()
                val qualiMarker = data.participant?.qualificationMark
                if (qualiMarker.isNullOrEmpty()) doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.text = "-" else doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.text = qualiMarker
                if (qualiMarker.isNullOrEmpty()) {
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.background = null
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                } else if (qualiMarker.contentEquals("Q", true)) {
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.setBackgroundResource(R.drawable.qualification_background)
                    if (colorCode.isNullOrEmpty()) DrawableCompat.setTint(DrawableCompat.wrap(doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.background), Color.parseColor("#FF7F00")) else DrawableCompat.setTint(DrawableCompat.wrap(doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.background), Color.parseColor(colorCode))
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.Black_Color))
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.setTypeface(ultraFont, Typeface.BOLD)
                } else {
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.background = null
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    doubleDifferentCountryParticipantViewHolder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                }
                Glide.with(launchContext!!).load(getCountryFlagUrl(data.participant?.organization)).into(doubleDifferentCountryParticipantViewHolder.flagTeamFirst)
                Glide.with(launchContext!!).load(getCountryFlagUrl(data.participant?.organization2)).into(doubleDifferentCountryParticipantViewHolder.flagTeamSecond)
                if (data.participant?.givenName.isNullOrEmpty()) doubleDifferentCountryParticipantViewHolder.teamNameOne.text = "-" else doubleDifferentCountryParticipantViewHolder.teamNameOne.text = data.participant?.givenName
                if (data.participant?.givenName2.isNullOrEmpty()) doubleDifferentCountryParticipantViewHolder.teamNameTwo.text = "-" else doubleDifferentCountryParticipantViewHolder.teamNameTwo.text = data.participant?.givenName2
            }
            // The singles table, doubles table and team table rows share one holder. Time and
            // table number are written as given, so null values clear the text.
            data?.isSingleMatchTable == true || data?.isDoubleMatchTable == true || data?.isTableComponentForTeam == true -> {
                val tableViewHolder = holder as TableViewHolder
                tableViewHolder.tvTime.text = data?.tableDateTime
                tableViewHolder.tvTable.text = data?.tableNumber
                // Unlike the other checks, this tests that colorCode is present first, but the
                // outcome is the same: colorCode when set, otherwise the default color.
                if (!colorCode.isNullOrEmpty()) DrawableCompat.setTint(DrawableCompat.wrap(tableViewHolder.resultBtn.background), Color.parseColor(colorCode)) else DrawableCompat.setTint(DrawableCompat.wrap(tableViewHolder.resultBtn.background), Color.parseColor("#FF7F00"))
                // The listener receives this adapter and the position at bind time. A rebind after
                // the list changes creates a new listener with the new position.
                tableViewHolder.resultBtn.setOnClickListener(GroupDetailsRowClickListener(this, position))
                // Visibility is set in both branches because a reused holder may still carry GONE
                // from an earlier row.
                if (data?.isTableResultButtonHidden == true) {
                    tableViewHolder.resultBtn.visibility = View.GONE
                } else {
                    tableViewHolder.resultBtn.visibility = View.VISIBLE
                }
            }


            // The remaining row kinds are delegated. The else branch matches the fallback type
            // from getItemViewType.
            data?.isTeamMatchesScoreComponent == true -> bindTeamMatchesScore(holder = holder as TeamMatchesScoreComponentViewHolder, position = position)
            data?.isScoreComponent == true -> bindSingleScore(holder as SingleScoreComponentViewHolder, position)
            data?.isDoubleDifferentCountryScoreComponent == true -> bindDoublesDifferentCountryScore(holder as DoublesScoreComponentDifferentCountryViewHolder, position)
            data?.isMatchComponent == true -> bindMatch(holder as MatchViewHolder, position)
            else -> bindDoublesSameCountryScore(holder as DoublesScoreComponentSameCountryViewHolder, position)
        }
    }

    /**
     * Resolved from resources on every access. The score helpers use it for games that the row's
     * side did not win.
     */
    val mutedTextColor: Int
        get() {
            return ContextCompat.getColor(context, R.color.White_70percent)
        }

    /**
     * The color for won games. Like mutedTextColor, it is looked up on each call.
     */
    val whiteTextColor: Int
        get() {
            return ContextCompat.getColor(context, R.color.White_Color)
        }

    /**
     * Loads the font resource on each call. The !! asserts that the resource resolves and throws
     * if it returns null.
     */
    fun getMediumTypeface(): Typeface {
        return ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)!!
    }

    /**
     * The bold counterpart, applied to won game scores.
     */
    fun getBoldTypeface(): Typeface {
        return ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)!!
    }

    /**
     * Fills a team row in the team-matches score list from the row's ScoreComponentModel. Rank and
     * country name are written as given.
     */
    fun bindTeamMatchesScore(holder: TeamMatchesScoreComponentViewHolder, position: Int) {
        val groupData = groupDataList?.get(position)
        val playerDataModel: ScoreComponentModel? = groupData?.playerDataModel
        holder.teamRank.text = playerDataModel?.teamRank
        holder.teamName.text = playerDataModel?.teamCountryName

        //-- Set Total Points
        val totalPoints = playerDataModel?.totalPoints
        // The total may arrive as the literal text "null", which is treated like a missing value.
        // When absent, the field shows "-".
        if (totalPoints != null && !totalPoints.equals("null")) {
            holder.teamScore.text = totalPoints
        } else {
            holder.teamScore.text = "-"
        }

        //-- Set First Team Flags
        Glide.with(context).load(playerDataModel?.fistTeam_firstPlayerCompleteFlagURL).into(holder.teamCountryFlag)
    }

    /**
     * Fills a singles score row: player name, total, optional rank, flag and up to seven game
     * scores. Unlike the team and doubles helpers, a missing total here shows "0" rather than "-".
     */
    fun bindSingleScore(holder: SingleScoreComponentViewHolder, position: Int) {
        val groupData = groupDataList?.get(position)
        val playerDataModel: ScoreComponentModel? = groupData?.playerDataModel
        holder.teamPlayerSecondName.text = playerDataModel?.firstTeam_firstPlayerDisplayName
        //-- Set Total Points
        val totalPoints = playerDataModel?.totalPoints
        // Three cases show "0": null, the empty string, and the literal text "null". For example,
        // a totalPoints of "3" shows "3".
        if (totalPoints.isNullOrEmpty() || totalPoints.equals("null")) {
            holder.totalPoints.text = "0"
        } else {
            holder.totalPoints.text = totalPoints
        }
        // isRankHidden only toggles visibility. The rank text is still written just below.
        if (groupData?.isRankHidden == true) {
            holder.teamRank.visibility = View.GONE
        } else {
            holder.teamRank.visibility = View.VISIBLE
        }
        holder.teamRank.text = playerDataModel?.firstTeam_firstPlayerRank
        //-- Set First Team Flags
        Glide.with(context).load(playerDataModel?.fistTeam_firstPlayerCompleteFlagURL).into(holder.teamCountryFlag)
        // The scores are set only when the list is non-null and non-empty. Otherwise the seven
        // game views are left as they are.
        val scoreArrayList = playerDataModel?.scoreArrayList

        //-- Set Group set scores
        if (scoreArrayList != null) {
            if (scoreArrayList.size >= 1) {
                // Slots map one to one to indices 0 through 6. A null entry writes null text,
                // which leaves the view empty.
                holder.firstGameScore.text = scoreArrayList[0]?.score
                holder.secondGameScore.text = scoreArrayList[1]?.score
                holder.thirdGameScore.text = scoreArrayList[2]?.score
                holder.fourthGameScore.text = scoreArrayList[3]?.score
                holder.fifthGameScore.text = scoreArrayList[4]?.score
                holder.sixthGameScore.text = scoreArrayList[5]?.score
                holder.seventhGameScore.text = scoreArrayList[6]?.score
                // Each game is styled from its own isWinner flag. For example, if only entry 2 has
                // isWinner true, the third score is white bold and the other six are muted medium.
                // A null entry counts as not won.
                if (scoreArrayList[0]?.isWinner == true) {
                    holder.firstGameScore.setTextColor(whiteTextColor)
                    holder.firstGameScore.typeface = getBoldTypeface()
                } else {
                    holder.firstGameScore.setTextColor(mutedTextColor)
                    holder.firstGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[1]?.isWinner == true) {
                    holder.secondGameScore.setTextColor(whiteTextColor)
                    holder.secondGameScore.typeface = getBoldTypeface()
                } else {
                    holder.secondGameScore.setTextColor(mutedTextColor)
                    holder.secondGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[2]?.isWinner == true) {
                    holder.thirdGameScore.setTextColor(whiteTextColor)
                    holder.thirdGameScore.typeface = getBoldTypeface()
                } else {
                    holder.thirdGameScore.setTextColor(mutedTextColor)
                    holder.thirdGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[3]?.isWinner == true) {
                    holder.fourthGameScore.setTextColor(whiteTextColor)
                    holder.fourthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.fourthGameScore.setTextColor(mutedTextColor)
                    holder.fourthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[4]?.isWinner == true) {
                    holder.fifthGameScore.setTextColor(whiteTextColor)
                    holder.fifthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.fifthGameScore.setTextColor(mutedTextColor)
                    holder.fifthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[5]?.isWinner == true) {
                    holder.sixthGameScore.setTextColor(whiteTextColor)
                    holder.sixthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.sixthGameScore.setTextColor(mutedTextColor)
                    holder.sixthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[6]?.isWinner == true) {
                    holder.seventhGameScore.setTextColor(whiteTextColor)
                    holder.seventhGameScore.typeface = getBoldTypeface()
                } else {
                    holder.seventhGameScore.setTextColor(mutedTextColor)
                    holder.seventhGameScore.typeface = getMediumTypeface()
                }
            }
        }
    }

    /**
     * Fills a match row: the match number, a result button tinted like the table rows, and a
     * GroupDetailsRefreshListener given this adapter and the bound position.
     */
    fun bindMatch(holder: MatchViewHolder, position: Int) {
        val groupData = groupDataList?.get(position)
        holder.matchNumber.text = groupData?.matchNumber
        if (!colorCode.isNullOrEmpty()) DrawableCompat.setTint(DrawableCompat.wrap(holder.resultBtn.background), Color.parseColor(colorCode)) else DrawableCompat.setTint(DrawableCompat.wrap(holder.resultBtn.background), Color.parseColor("#FF7F00"))
        holder.resultBtn.setOnClickListener(GroupDetailsRefreshListener(this, position))
        // Visibility is reset in both directions so a reused holder does not keep the previous
        // row's state.
        if (groupData?.isMatchResultButtonHidden == true) {
            holder.resultBtn.visibility = View.GONE
        } else {
            holder.resultBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Fills a doubles score row for a pair sharing one flag. It shows the rank when not hidden,
     * both display names, the total and the seven game scores, with the same winner styling as the
     * singles helper.
     */
    fun bindDoublesSameCountryScore(holder: DoublesScoreComponentSameCountryViewHolder, position: Int) {
        val groupData = groupDataList?.get(position)
        val playerDataModel: ScoreComponentModel? = groupData?.playerDataModel
        // The rank view is hidden or shown according to isRankHidden. Its text is filled either
        // way.
        if (groupData?.isRankHidden == true) {
            holder.teamRank.visibility = View.GONE
        } else {
            holder.teamRank.visibility = View.VISIBLE
        }
        holder.teamRank.text = playerDataModel?.firstTeam_firstPlayerRank
        holder.firstTeam_lastName.text = playerDataModel?.firstTeam_firstPlayerDisplayName
        holder.secondTeam_lastName.text = playerDataModel?.firstTeam_secondPlayerDisplayName

        //-- Set Total Points
        val totalPoints = playerDataModel?.totalPoints
        // Only a non-null total other than the text "null" is written, and an empty string is
        // shown as is. Otherwise the field shows "-".
        if (totalPoints != null && !totalPoints.equals("null")) {
            holder.totalPoints.text = totalPoints
        } else {
            holder.totalPoints.text = "-"
        }
        holder.teamRank.text = playerDataModel?.firstTeam_firstPlayerRank
        val scoreArrayList = playerDataModel?.scoreArrayList

        //-- Set First Team Flags
        Glide.with(context).load(playerDataModel?.fistTeam_firstPlayerCompleteFlagURL).into(holder.teamCountryFlag)

        //-- Set Group set scores
        if (scoreArrayList != null) {
            if (scoreArrayList.size >= 1) {
                holder.firstGameScore.text = scoreArrayList[0]?.score
                holder.secondGameScore.text = scoreArrayList[1]?.score
                holder.thirdGameScore.text = scoreArrayList[2]?.score
                holder.fourthGameScore.text = scoreArrayList[3]?.score
                holder.fifthGameScore.text = scoreArrayList[4]?.score
                holder.sixthGameScore.text = scoreArrayList[5]?.score
                holder.seventhGameScore.text = scoreArrayList[6]?.score
                // The same per-game rule as the singles row: white bold when that game's isWinner
                // is true, muted medium otherwise, including for null entries.
                if (scoreArrayList[0]?.isWinner == true) {
                    holder.firstGameScore.setTextColor(whiteTextColor)
                    holder.firstGameScore.typeface = getBoldTypeface()
                } else {
                    holder.firstGameScore.setTextColor(mutedTextColor)
                    holder.firstGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[1]?.isWinner == true) {
                    holder.secondGameScore.setTextColor(whiteTextColor)
                    holder.secondGameScore.typeface = getBoldTypeface()
                } else {
                    holder.secondGameScore.setTextColor(mutedTextColor)
                    holder.secondGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[2]?.isWinner == true) {
                    holder.thirdGameScore.setTextColor(whiteTextColor)
                    holder.thirdGameScore.typeface = getBoldTypeface()
                } else {
                    holder.thirdGameScore.setTextColor(mutedTextColor)
                    holder.thirdGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[3]?.isWinner == true) {
                    holder.fourthGameScore.setTextColor(whiteTextColor)
                    holder.fourthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.fourthGameScore.setTextColor(mutedTextColor)
                    holder.fourthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[4]?.isWinner == true) {
                    holder.fifthGameScore.setTextColor(whiteTextColor)
                    holder.fifthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.fifthGameScore.setTextColor(mutedTextColor)
                    holder.fifthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[5]?.isWinner == true) {
                    holder.sixthGameScore.setTextColor(whiteTextColor)
                    holder.sixthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.sixthGameScore.setTextColor(mutedTextColor)
                    holder.sixthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[6]?.isWinner == true) {
                    holder.seventhGameScore.setTextColor(whiteTextColor)
                    holder.seventhGameScore.typeface = getBoldTypeface()
                } else {
                    holder.seventhGameScore.setTextColor(mutedTextColor)
                    holder.seventhGameScore.typeface = getMediumTypeface()
                }
            }
        }
    }

    /**
     * Fills a doubles score row whose two players each have their own flag. Apart from the second
     * flag, names, total, rank and game scores follow the same-country helper.
     */
    fun bindDoublesDifferentCountryScore(holder: DoublesScoreComponentDifferentCountryViewHolder, position: Int) {
        val groupData = groupDataList?.get(position)
        val playerDataModel: ScoreComponentModel? = groupData?.playerDataModel
        if (groupData?.isRankHidden == true) {
            holder.teamRank.visibility = View.GONE
        } else {
            holder.teamRank.visibility = View.VISIBLE
        }
        holder.teamRank.text = playerDataModel?.firstTeam_firstPlayerRank
        holder.firstTeam_lastName.text = playerDataModel?.firstTeam_firstPlayerDisplayName
        holder.secondTeam_lastName.text = playerDataModel?.firstTeam_secondPlayerDisplayName

        //-- Set Total Points
        val totalPoints = playerDataModel?.totalPoints
        // Only a non-null total other than the text "null" is written, and an empty string is
        // shown as is. Otherwise the field shows "-".
        if (totalPoints != null && !totalPoints.equals("null")) {
            holder.totalPoints.text = totalPoints
        } else {
            holder.totalPoints.text = "-"
        }
        holder.teamRank.text = playerDataModel?.firstTeam_firstPlayerRank
        val scoreArrayList = playerDataModel?.scoreArrayList

        //-- Set First Team Flags
        Glide.with(context).load(playerDataModel?.fistTeam_firstPlayerCompleteFlagURL).into(holder.firstTeamCountryFlag)

        //-- Set Second Team Flags
        Glide.with(context).load(playerDataModel?.fistTeam_secondPlayerCompleteFlagURL).into(holder.secondTeamCountryFlag)

        //-- Set Group set scores
        if (scoreArrayList != null) {
            if (scoreArrayList.size >= 1) {
                holder.firstGameScore.text = scoreArrayList[0]?.score
                holder.secondGameScore.text = scoreArrayList[1]?.score
                holder.thirdGameScore.text = scoreArrayList[2]?.score
                holder.fourthGameScore.text = scoreArrayList[3]?.score
                holder.fifthGameScore.text = scoreArrayList[4]?.score
                holder.sixthGameScore.text = scoreArrayList[5]?.score
                holder.seventhGameScore.text = scoreArrayList[6]?.score

                // Game styling matches the other score helpers: index 0 through 6 each drive one
                // view's color and weight from isWinner.
                if (scoreArrayList[0]?.isWinner == true) {
                    holder.firstGameScore.setTextColor(whiteTextColor)
                    holder.firstGameScore.typeface = getBoldTypeface()
                } else {
                    holder.firstGameScore.setTextColor(mutedTextColor)
                    holder.firstGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[1]?.isWinner == true) {
                    holder.secondGameScore.setTextColor(whiteTextColor)
                    holder.secondGameScore.typeface = getBoldTypeface()
                } else {
                    holder.secondGameScore.setTextColor(mutedTextColor)
                    holder.secondGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[2]?.isWinner == true) {
                    holder.thirdGameScore.setTextColor(whiteTextColor)
                    holder.thirdGameScore.typeface = getBoldTypeface()
                } else {
                    holder.thirdGameScore.setTextColor(mutedTextColor)
                    holder.thirdGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[3]?.isWinner == true) {
                    holder.fourthGameScore.setTextColor(whiteTextColor)
                    holder.fourthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.fourthGameScore.setTextColor(mutedTextColor)
                    holder.fourthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[4]?.isWinner == true) {
                    holder.fifthGameScore.setTextColor(whiteTextColor)
                    holder.fifthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.fifthGameScore.setTextColor(mutedTextColor)
                    holder.fifthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[5]?.isWinner == true) {
                    holder.sixthGameScore.setTextColor(whiteTextColor)
                    holder.sixthGameScore.typeface = getBoldTypeface()
                } else {
                    holder.sixthGameScore.setTextColor(mutedTextColor)
                    holder.sixthGameScore.typeface = getMediumTypeface()
                }
                if (scoreArrayList[6]?.isWinner == true) {
                    holder.seventhGameScore.setTextColor(whiteTextColor)
                    holder.seventhGameScore.typeface = getBoldTypeface()
                } else {
                    holder.seventhGameScore.setTextColor(mutedTextColor)
                    holder.seventhGameScore.typeface = getMediumTypeface()
                }
            }
        }
    }

    /**
     * Read-only access to the private view type ids. Each getter returns the constant with the
     * same name, so callers outside the class can compare against getItemViewType results.
     */
    val hEADER: Int
        get() = HEADER

    val tABLE_COMPONENT: Int
        get() = TABLE_COMPONENT

    val tEAM_SCORE_COMPONENT: Int
        get() = TEAM_SCORE_COMPONENT

    val sINGLE_SCORE_COMPONENT: Int
        get() = SINGLE_SCORE_COMPONENT

    val dOUBLES_SCORE_COMPONENT_SAME_COUNTRY: Int
        get() = DOUBLES_SCORE_COMPONENT_SAME_COUNTRY

    val dOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY: Int
        get() = DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY

    val mATCH_COMPONENT: Int
        get() = MATCH_COMPONENT

    val nORMAL: Int
        get() = NORMAL

    val mATCHES_HEADER: Int
        get() = MATCHES_HEADER

    val sAME_COUNTRY_PARTICIPANT: Int
        get() = SAME_COUNTRY_PARTICIPANT

    val dIFFERENT_COUNTRY_PARTICIPANT: Int
        get() = DIFFERENT_COUNTRY_PARTICIPANT

    /**
     * Stores the rows and the tint color and loads the two qualifier fonts. It only reads dataList
     * and colorCode from its arguments. It does not notify the RecyclerView, so under the Adapter
     * contract the new rows appear only after the caller signals a change.
     */
    fun setData(dataList: ArrayList<GroupData>, colorCode: String?, eventId: String?, subEventCode: String?, categoryCode: String?, ageCategory: String?, matchId: String?) {
        this.groupDataList = dataList
        this.colorCode = colorCode
        // Fonts are loaded here with launchContext, which must be non-null for the !! to pass.
        // mediumFont uses the same resource that getMediumTypeface loads on demand.
        ultraFont = ResourcesCompat.getFont(launchContext!!, R.font.ringsideregular_ultra)
        mediumFont = ResourcesCompat.getFont(launchContext!!, R.font.ringsidenarrow_medium)
    }

    /**
     * Only stores the flag. No bind method in this adapter reads it.
     */
    fun setIsDoubles(isDoubles: Boolean) {
        this.isDoubles = isDoubles
    }

    /**
     * Starts EventMatchActivity with four extras: "EVENT_ID", "MATCH_ID", "colorCode" (the
     * adapter's current tint) and "IS_DOUBLE_ITEM". Null arguments are put as null extras. The
     * safe call skips the launch if launchContext is null.
     */
    fun openEventMatch(eventCode: String?, matchNumber: String?, isDoubles: Boolean?) {
        val intent = Intent(launchContext, EventMatchActivity::class.java)
        intent.putExtra("EVENT_ID", eventCode)
        intent.putExtra("MATCH_ID", matchNumber)
        intent.putExtra("colorCode", colorCode)
        intent.putExtra("IS_DOUBLE_ITEM", isDoubles)
        launchContext?.startActivity(intent)
    }

    /**
     * Maps an organization code to a complete flag URL through CountriesModel. An index of -1
     * means no match, and the initial empty value is returned. Otherwise the result is
     * completeFlagURL of the entry at that index. For example, a code found at index 5 yields the
     * URL of list element 5.
     */
    fun getCountryFlagUrl(countryCode: String?): String {
        var countryFlagUrl: String = ""
        // The local copy shadows the parameter so the lookup result can be stored under the same
        // name before it becomes the returned URL.
        var countryCode = countryCode
        val countryIndex = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        if (countryIndex != -1) {
            // The index comes from the same CountriesModel, so it is expected to be inside
            // getCountryDataList. The safe calls cover a null list or a null entry.
            countryCode = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL.toString()
            countryFlagUrl = countryCode
        }
        return countryFlagUrl
    }
}
