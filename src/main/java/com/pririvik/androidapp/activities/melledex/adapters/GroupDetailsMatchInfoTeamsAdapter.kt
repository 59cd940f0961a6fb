/*
 * Turns a flat list of GroupData rows into a mixed RecyclerView showing a group's points header,
 * per-country standings, match headers, table and time rows, score rows and match rows. Each row's
 * boolean flags pick a view type in getItemViewType. onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder tests the same flags again to cast the holder and fill it.
 * setData must run before any row appears, since getItemCount is zero while the list is null. It
 * also stores the theme colour for the tinted buttons and loads the two fonts for the qualifier
 * mark.
 */
package com.pririvik.androidapp.activities.melledex.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.listeners.GroupDetailsMatchInfoClickListener
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.viewholders.DoublesScoreComponentDifferentCountryViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupHeaderViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupParticipantTeamsViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.MatchViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.MatchesHeaderViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.TableViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.TeamMatchesScoreComponentViewHolder
import com.pririvik.androidapp.utils.CountriesModel

/**
 * Keeps the context twice: as the constructor property, used for Glide in
 * bindTeamMatchesScoreComponent and for colours, and as the nullable layoutContext, used for
 * inflation, participant flags and fonts.
 */
class GroupDetailsMatchInfoTeamsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder; they only need
     * to be distinct from one another.
     */
    val HEADER = 0
    val NORMAL = 1
    val MATCHES_HEADER = 2
    val TABLE_COMPONENT = 3
    val SINGLE_SCORE_COMPONENT = 4

    val DOUBLES_SCORE_COMPONENT_SAME_COUNTRY = 5
    val DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY = 6
    val TEAM_SCORE_COMPONENT = 7
    val MATCH_COMPONENT = 8
    val SAME_COUNTRY_PARTICIPANT = 9
    val DIFFERENT_COUNTRY_PARTICIPANT = 10
    /**
     * Both stay null until setData loads them; TextView.setTypeface with a null typeface falls
     * back to the default face in the requested style.
     */
    private var qualifiedTypeface: Typeface? = null
    private var normalTypeface: Typeface? = null
    /**
     * Rows in display order, stored by reference in setData, so later changes the caller makes to
     * the same list show up on the next bind.
     */
    internal var mGroupData: ArrayList<GroupData>? = null
    /**
     * Passed to Color.parseColor on every table and match bind, so a non-empty value that cannot
     * be parsed makes parseColor throw IllegalArgumentException during binding.
     */
    internal var colorCode: String? = null
    /**
     * Starts as the constructor context; participant flag loading and setData dereference it with
     * !!, so setting it to null makes them throw.
     */
    internal var layoutContext: Context? = context


    override fun getItemCount(): Int {
        return if (mGroupData != null) {
            mGroupData!!.size
        } else {
            0
        }
    }

    /**
     * The first true flag wins, in this order. For example, a row with both isScoreComponent and
     * isTeamMatchesScoreComponent set becomes TEAM_SCORE_COMPONENT, and a row with no flag set
     * becomes DOUBLES_SCORE_COMPONENT_SAME_COUNTRY.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mGroupData?.get(position)?.isHeaderItem == true) {
            HEADER
        } else if (mGroupData?.get(position)?.isMatchHeaderitem == true) {
            MATCHES_HEADER

        } else if (mGroupData?.get(position)?.isSingleParticipantItem == true) {
            NORMAL

        } else if (mGroupData?.get(position)?.isDoubleDifferentCountryParticipantItem == true) {
            DIFFERENT_COUNTRY_PARTICIPANT
        } else if (mGroupData?.get(position)?.isDoubleSameCountryParticipantItem == true) {
            SAME_COUNTRY_PARTICIPANT
        } else if (mGroupData?.get(position)?.isSingleMatchTable == true || mGroupData?.get(position)?.isDoubleMatchTable == true || mGroupData?.get(position)?.isTableComponentForTeam == true) {
            TABLE_COMPONENT
        } else if (mGroupData?.get(position)?.isTeamMatchesScoreComponent == true) {
            TEAM_SCORE_COMPONENT
        } else if (mGroupData?.get(position)?.isScoreComponent == true) {
            SINGLE_SCORE_COMPONENT
        } else if (mGroupData?.get(position)?.isDoubleDifferentCountryScoreComponent == true) {
            DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY
        } else if (mGroupData?.get(position)?.isMatchComponent == true) {
            MATCH_COMPONENT
        } else {
            DOUBLES_SCORE_COMPONENT_SAME_COUNTRY
        }
    }

    /**
     * Re-reads the row flags rather than holder.itemViewType, then casts the holder to the class
     * onCreateViewHolder built for that flag. The flags that reach each branch here must therefore
     * produce that same holder class in getItemViewType, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mGroupData?.get(position)?.isHeaderItem == true) {
            val teamsGroupHeaderViewHolder = holder as GroupHeaderViewHolder
            teamsGroupHeaderViewHolder.tvGroupLabel.text = "GROUP POINTS"
        } else if (mGroupData?.get(position)?.isMatchHeaderitem == true) {
            val groupDetailsTeamMatchesHeaderViewHolder = holder as MatchesHeaderViewHolder
            groupDetailsTeamMatchesHeaderViewHolder.matchesHeaderText.text =
                mGroupData?.get(position)?.labelText
        } else if (mGroupData?.get(position)?.isSingleParticipantItem == true) {
            val groupParticipantTeamsViewHolder = holder as GroupParticipantTeamsViewHolder
            // When the country code is not found (index -1), the URL keeps its initial value and
            // no list lookup is made.
            var flagUrl = ""
            val index =
                CountriesModel.getCountryIndexFromCountryCode(mGroupData?.get(position)?.participant?.countryCode)
            if (index != -1) {
                // If the country list or its entry is null, toString() on the null result gives
                // the text "null", and that text is what Glide receives.
                flagUrl =
                    CountriesModel.getCountryDataList()?.get(index)?.completeFlagURL.toString()
            }
            Glide.with(layoutContext!!).load(flagUrl)
                .into(groupParticipantTeamsViewHolder.ivCountryFlag)
            val countryName = mGroupData?.get(position)?.participant?.countryName
            if (!countryName.isNullOrEmpty()) {
                groupParticipantTeamsViewHolder.tvCountryName.text =
                    mGroupData?.get(position)?.participant?.countryName
            } else {
                groupParticipantTeamsViewHolder.tvCountryName.text = "-"
            }

            // Each stat shows its string form, or "-" when absent; toString() runs only through
            // the safe call, so a null participant or stat yields null and the dash. For example,
            // matchPlayed 3 shows "3".
            if (!mGroupData?.get(position)?.participant?.matchPlayed?.toString().isNullOrEmpty()) {
                val matchPlayed = mGroupData?.get(position)?.participant?.matchPlayed
                groupParticipantTeamsViewHolder.tvMPoints.text = matchPlayed.toString()
            } else {
                groupParticipantTeamsViewHolder.tvMPoints.text = "-"
            }


            if (!mGroupData?.get(position)?.participant?.matchWon?.toString().isNullOrEmpty()) {
                val matchwon = mGroupData?.get(position)?.participant?.matchWon
                groupParticipantTeamsViewHolder.tvWPoints.text = matchwon.toString()
            } else {
                groupParticipantTeamsViewHolder.tvWPoints.text = "-"
            }


            if (!mGroupData?.get(position)?.participant?.matchLost?.toString().isNullOrEmpty()) {
                val matchlost = mGroupData?.get(position)?.participant?.matchLost
                groupParticipantTeamsViewHolder.tvLPoints.text = matchlost.toString()
            } else {
                groupParticipantTeamsViewHolder.tvLPoints.text = "-"
            }
            if (!mGroupData?.get(position)?.participant?.points?.toString().isNullOrEmpty()) {
                val points = mGroupData?.get(position)?.participant?.points
                groupParticipantTeamsViewHolder.tvPPoints.text = points.toString()
            } else {
                groupParticipantTeamsViewHolder.tvPPoints.text = "-"
            }


            if (!mGroupData?.get(position)?.participant?.rank?.toString().isNullOrEmpty()) {
                val rank = mGroupData?.get(position)?.participant?.rank
                groupParticipantTeamsViewHolder.tvSPoints.text = rank.toString()
            } else {
                groupParticipantTeamsViewHolder.tvSPoints.text = "-"
            }

            // For a null or empty mark this "-" is the final text. A non-empty mark is replaced
            // below by "Q" or "NQ".
            if (mGroupData?.get(position)?.participant?.qualificationMark.isNullOrEmpty()) {
                groupParticipantTeamsViewHolder.tvQualifierFlag.text = "-"
            } else {
                groupParticipantTeamsViewHolder.tvQualifierFlag.text =
                    mGroupData?.get(position)?.participant?.qualificationMark
            }

            // The comparison ignores case: "q" or "Q" shows a bold "Q" in the qualified font,
            // while any other non-empty mark, such as "X", shows "NQ" in the normal font.
            if (!mGroupData?.get(position)?.participant?.qualificationMark.isNullOrEmpty()) {
                val flag = mGroupData?.get(position)?.participant?.qualificationMark
                if (flag != null && flag.contentEquals(
                        "Q", true
                    )
                ) {
                    groupParticipantTeamsViewHolder.tvQualifierFlag.text = "Q"
                    groupParticipantTeamsViewHolder.tvQualifierFlag.setTypeface(
                        qualifiedTypeface,
                        Typeface.BOLD
                    )
                } else {
                    groupParticipantTeamsViewHolder.tvQualifierFlag.text = "NQ"
                    groupParticipantTeamsViewHolder.tvQualifierFlag.setTypeface(
                        normalTypeface,
                        Typeface.NORMAL
                    )
                }
            } else {
                // Only the empty-mark branch clears the background and sets white text. The "Q"
                // and "NQ" branches leave background and colour as the layout or a previous bind
                // set them.
                groupParticipantTeamsViewHolder.tvQualifierFlag.background = null;
                groupParticipantTeamsViewHolder.tvQualifierFlag.setTextColor(context.resources.getColor(R.color.White_Color))
                groupParticipantTeamsViewHolder.tvQualifierFlag.setTypeface(
                    normalTypeface,
                    Typeface.NORMAL
                )
            }
        } else if (mGroupData?.get(position)?.isSingleMatchTable == true || mGroupData?.get(position)?.isDoubleMatchTable == true || mGroupData?.get(position)?.isTableComponentForTeam == true) {
            val tableViewHolder = holder as TableViewHolder
            tableViewHolder.tvTime.text = mGroupData?.get(position)?.tableDateTime
            tableViewHolder.tvTable.text = mGroupData?.get(position)?.tableNumber
            // Fallback tint used when colorCode is null or empty; a non-empty colorCode replaces
            // it.
            var colorThemeCode = Color.parseColor("#FF7F00")
            if (!this.colorCode.isNullOrEmpty()) {
                colorThemeCode = Color.parseColor(this.colorCode)
            }
            // The button background is tinted again on each bind, so the colour follows the
            // current colorCode.
            val wrappedDrawable =
                DrawableCompat.wrap(tableViewHolder.resultBtn.background)
            DrawableCompat.setTint(wrappedDrawable, colorThemeCode)
            tableViewHolder.resultBtn.text = "Match Info"
            tableViewHolder.resultBtn.setOnClickListener { }
            // Visibility is set in both cases because holders are reused; setting only GONE would
            // leave a recycled button hidden on a row that should show it.
            if (mGroupData?.get(position)?.isTableResultButtonHidden == true) {
                tableViewHolder.resultBtn.visibility = View.GONE
            } else {
                tableViewHolder.resultBtn.visibility = View.VISIBLE
            }
        } else if (mGroupData?.get(position)?.isTeamMatchesScoreComponent == true || mGroupData?.get(position)?.isScoreComponent == true) {
            bindTeamMatchesScoreComponent(
                holder as TeamMatchesScoreComponentViewHolder,
                position
            )
        } else if (mGroupData?.get(position)?.isMatchComponent == true) {
            val singleMatchViewHolder = holder as MatchViewHolder
            singleMatchViewHolder.matchNumber.text = mGroupData?.get(position)?.matchNumber
            var colorThemeCode = Color.parseColor("#FF7F00")
            if (!this.colorCode.isNullOrEmpty()) {
                colorThemeCode = Color.parseColor(this.colorCode)
            }
            val wrappedDrawable =
                DrawableCompat.wrap(singleMatchViewHolder.resultBtn.background)
            DrawableCompat.setTint(wrappedDrawable, colorThemeCode)

            // Set both ways for the same reuse reason as the table button above.
            if (mGroupData?.get(position)?.isMatchResultButtonHidden == true) {
                singleMatchViewHolder.resultBtn.visibility = View.GONE
            } else {
                singleMatchViewHolder.resultBtn.visibility = View.VISIBLE
            }
            // A new listener is built on every bind, replacing the old one, so it carries this
            // adapter and the position of the latest bind.
            singleMatchViewHolder.resultBtn.setOnClickListener(
                GroupDetailsMatchInfoClickListener(
                    this,
                    position
                )
            )
        }
    }

    /**
     * Maps each view type to a layout and holder class. The final branch takes every type not
     * listed, which includes SAME_COUNTRY_PARTICIPANT, DIFFERENT_COUNTRY_PARTICIPANT and
     * DOUBLES_SCORE_COMPONENT_SAME_COUNTRY, and builds the different-country doubles holder for
     * them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(layoutContext)
        return if (viewType == HEADER) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself;
            // parent is still passed so the layout params resolve against it.
            val v = inflater.inflate(
                R.layout.teams_group_header_layout,
                parent, false
            )
            GroupHeaderViewHolder(v)
        } else if (viewType == NORMAL) {
            val v = inflater.inflate(
                R.layout.component_group_team_countries,
                parent, false
            )
            GroupParticipantTeamsViewHolder(v) //view holder for normal items
        } else if (viewType == MATCHES_HEADER) {
            val v = inflater.inflate(
                R.layout.component_groupdetails_teammatches_header,
                parent, false
            )
            MatchesHeaderViewHolder(v)
        } else if (viewType == TABLE_COMPONENT) { //tv_time, tv_table, Result_btn
            val v = inflater.inflate(
                R.layout.component_groupdetails_teammatches_timetable_result,
                parent, false
            )
            TableViewHolder(v)
        } else if (viewType == TEAM_SCORE_COMPONENT) {
            val v = inflater.inflate(
                R.layout.component_groupdetails_teammatches_team,
                parent, false
            )
            TeamMatchesScoreComponentViewHolder(v)
        } else if (viewType == SINGLE_SCORE_COMPONENT) {
            val v = inflater.inflate(
                R.layout.component_groupdetail_teammatches_teams_first,
                parent, false
            )
            TeamMatchesScoreComponentViewHolder(v)
        } else if (viewType == MATCH_COMPONENT) {
            val v = inflater.inflate(
                R.layout.component_groupdetails_individualmatches_match_result,
                parent, false
            )
            MatchViewHolder(v)
        } else { //DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY
            val v = inflater.inflate(
                R.layout.component_groupdetail_individualmatch_doubles_differentcountry,
                parent, false
            )
            DoublesScoreComponentDifferentCountryViewHolder(v)
        }
    }

    /**
     * Fills rank, country name, score and flag from the row's playerDataModel. Only the first
     * team's first player supplies the country code for the name and the flag URL for the image.
     */
    private fun bindTeamMatchesScoreComponent(
        holder: TeamMatchesScoreComponentViewHolder,
        position: Int
    ) {
        holder.teamRank.text = mGroupData?.get(position)?.playerDataModel?.teamRank
        // an index of -1 means the country code is not in the list
        holder.teamName.text = CountriesModel.getCountryIndexFromCountryCode(
            mGroupData?.get(position)?.playerDataModel?.firstTeam_firstPlayerCountryCode
        ).takeIf { it != -1 }?.let {
            CountriesModel.getCountryDataList()?.get(it)?.countryName
        } ?: "-"

        // The score is written only when totalPoints is non-null and not the literal text "null".
        // Otherwise teamScore keeps whatever the layout or a previous bind left in it.
        mGroupData?.get(position)?.playerDataModel?.totalPoints?.let {
            if (!mGroupData?.get(position)?.playerDataModel?.totalPoints.equals("null")) {
                holder.teamScore.text = mGroupData?.get(position)?.playerDataModel?.totalPoints
            }
        }

        // Uses the constructor context, unlike the participant branch, which loads its flags
        // through layoutContext.
        Glide.with(context)
            .load(mGroupData?.get(position)?.playerDataModel?.fistTeam_firstPlayerCompleteFlagURL)
            .into(holder.teamCountryFlag)
    }

    fun setIsDoubles(isDoubles: Boolean) {
    }

    /**
     * Stores the list and colour, then loads both fonts. It makes no notify call, so the
     * RecyclerView only picks up the new rows when the caller notifies it or the adapter is
     * attached afterwards.
     */
    fun setData(
        dataList: ArrayList<GroupData>, colorCode: String?,
        eventId: String?, subEventCode: String?, categoryCode: String?,
        ageCategory: String?, matchId: String?
    ) {
        mGroupData = dataList
        this.colorCode = colorCode
        // The ultra font is applied only to a "Q" mark. The narrow font serves both "NQ" and empty
        // marks.
        qualifiedTypeface = ResourcesCompat.getFont(
            layoutContext!!, R.font.ringsideregular_ultra
        )
        normalTypeface = ResourcesCompat.getFont(
            layoutContext!!, R.font.ringsidenarrow_medium
        )
    }
}
