/*
 * Builds a RecyclerView list of group details, with group points rows, match headers, schedule
 * rows, score rows and match rows, from a flat list of GroupData items. Each item is typed by its
 * boolean flags. getItemViewType picks a view type from the first flag that is true.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder walks the flags in
 * the same order, so each cast meets the holder that was created for it. setData must run first:
 * it supplies the list, the tint colour and the medium font, and until then getItemCount returns
 * 0, so nothing is created or bound.
 */
package com.pririvik.androidapp.activities.melledex.adapters

import android.content.Context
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
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.viewholders.DoublesScoreComponentDifferentCountryViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupHeaderViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupParticipantTeamsViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.MatchViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.MatchesHeaderViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.TableViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.TeamMatchesScoreComponentViewHolder
import com.pririvik.androidapp.utils.CountriesModel
import app.common.listeners.GroupDetailsTeamMatchClickListener
import app.common.listeners.GroupDetailsTeamsClickListener

/**
 * The constructor context is kept twice: appContext is fixed for the adapter's lifetime, and the
 * nullable context is forced with !! wherever layouts are inflated or Glide is started.
 */
class GroupDetailsTeamsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context? = null
    private val appContext: Context
    /**
     * Kept internal so other classes in the module, such as the click listeners that receive this
     * adapter, can read it; setData keeps the caller's list itself rather than a copy.
     */
    internal var groupDataList: ArrayList<GroupData>? = null
    internal var eventId: String? = null
    /**
     * A colour string passed to Color.parseColor when tinting buttons and the qualification badge;
     * a malformed value makes parseColor throw while binding.
     */
    internal var colorCode: String? = null
    private var mediumFont: Typeface? = null
    internal var firstTeamGamesWon: String? = ""
    internal var secondTeamGamesWon: String? = ""
    internal var firstPlayerCountryCode: String? = ""
    internal var secondPlayerCountryCode: String? = ""
    /**
     * View type ids 0 to 10. SAME_COUNTRY_PARTICIPANT, DIFFERENT_COUNTRY_PARTICIPANT and both
     * doubles score types have no branch of their own in onCreateViewHolder and land in its else
     * case.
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
     * Both context fields start as the same object.
     */
    init {
        this.appContext = context
        this.context = appContext
    }


    fun setIsDoubles(isDoubles: Boolean) {

    }

    /**
     * This function will set the data to the RecyclerView data source.
     */
    fun setData(dataList: ArrayList<GroupData>,
                colorCode: String?,
                eventId: String?,
                subEventCode: String?,
                categoryCode: String?,
                ageCategory: String?,
                matchId: String?
    ) {
        // Stores the list, colour code and event id, and loads the medium font later used on
        // non-"Q" qualifier cells.
        this.groupDataList = dataList
        this.colorCode = colorCode
        ResourcesCompat.getFont(context!!, R.font.ringsideregular_ultra)
        mediumFont = ResourcesCompat.getFont(context!!, R.font.ringsidenarrow_medium)
        this.eventId = eventId
    }

    fun getContext(): Context {
        return appContext
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is created or bound before setData.
        return groupDataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The flags are tested in a fixed order and the first one that is true wins. For example,
        // an item with both isHeaderItem and isMatchComponent set becomes HEADER. Any item with no
        // matching flag becomes DOUBLES_SCORE_COMPONENT_SAME_COUNTRY.
        if (groupDataList?.get(position)?.isHeaderItem == true) {
            return HEADER
        } else if (groupDataList?.get(position)?.isMatchHeaderitem == true) return MATCHES_HEADER else if (groupDataList?.get(position)?.isSingleParticipantItem == true) return NORMAL else if (groupDataList?.get(position)?.isDoubleDifferentCountryParticipantItem == true) return DIFFERENT_COUNTRY_PARTICIPANT else if (groupDataList?.get(position)?.isDoubleSameCountryParticipantItem == true) return SAME_COUNTRY_PARTICIPANT else if (groupDataList?.get(position)?.isSingleMatchTable == true || groupDataList?.get(position)?.isDoubleMatchTable == true || groupDataList?.get(position)?.isTableComponentForTeam == true) {
            return TABLE_COMPONENT
        } else if (groupDataList?.get(position)?.isTeamMatchesScoreComponent == true) {
            return TEAM_SCORE_COMPONENT
        } else if (groupDataList?.get(position)?.isScoreComponent == true) {
            return SINGLE_SCORE_COMPONENT
        } else if (groupDataList?.get(position)?.isDoubleDifferentCountryScoreComponent == true) {
            return DOUBLES_SCORE_COMPONENT_DIFFERENT_COUNTRY
        } else if (groupDataList?.get(position)?.isMatchComponent == true) {
            return MATCH_COMPONENT
        }
        return DOUBLES_SCORE_COMPONENT_SAME_COUNTRY
    }

    /**
     * Each branch must test flags in the same order as getItemViewType, because every branch casts
     * the holder to the class made for that view type. Items whose flags match no branch keep
     * whatever their inflated layout already shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (groupDataList?.get(position)?.isHeaderItem == true) {
            val headerViewHolder = holder as GroupHeaderViewHolder
            // The header row always shows the same fixed label, whatever the item holds.
            headerViewHolder.tvGroupLabel.text = "GROUP POINTS"
        } else if (groupDataList?.get(position)?.isMatchHeaderitem == true) {
            val matchesHeaderViewHolder = holder as MatchesHeaderViewHolder
            matchesHeaderViewHolder.matchesHeaderText.text = groupDataList?.get(position)?.labelText
        } else if (groupDataList?.get(position)?.isSingleParticipantItem == true) {
            val participantViewHolder = holder as GroupParticipantTeamsViewHolder
            val participantModel = groupDataList?.get(position)?.participant

            val countryCode = participantModel?.countryCode
            // The country list index is -1 when the code is not found. In that case flagURL stays
            // empty and Glide is still asked to load it into the flag view.
            val countryIndex = CountriesModel.getCountryIndexFromCountryCode(countryCode)
            var flagURL: String? = ""
            if (countryIndex != -1) {
                val country = CountriesModel.getCountryDataList()?.get(countryIndex)
                flagURL = country?.completeFlagURL.toString()
            }
            // Country Flag
            Glide.with(context!!).load(flagURL).into(participantViewHolder.ivCountryFlag)

            //country Name
            if (!participantModel?.countryName.isNullOrEmpty()) {
                participantViewHolder.tvCountryName.text = participantModel?.countryName
            } else {
                participantViewHolder.tvCountryName.text = "-"
            }

            // MPoints
            if (!participantModel?.matchPlayed?.toString().isNullOrEmpty()) {
                participantViewHolder.tvMPoints.text = participantModel?.matchPlayed.toString()
            } else {
                participantViewHolder.tvMPoints.text = "-"
            }

            // WPoints
            if (!participantModel?.matchWon?.toString().isNullOrEmpty()) {
                participantViewHolder.tvWPoints.text = participantModel?.matchWon.toString()
            } else {
                participantViewHolder.tvWPoints.text = "-"
            }

            // LPoints
            if (!participantModel?.matchLost?.toString().isNullOrEmpty()) {
                participantViewHolder.tvLPoints.text = participantModel?.matchLost.toString()
            } else {
                participantViewHolder.tvLPoints.text = "-"
            }

            // PPoints
            if (!participantModel?.points?.toString().isNullOrEmpty()) {
                participantViewHolder.tvPPoints.text = participantModel?.points.toString()
            } else {
                participantViewHolder.tvPPoints.text = "-"
            }

            // SPoints
            if (!participantModel?.rank?.toString().isNullOrEmpty()) {
                participantViewHolder.tvSPoints.text = participantModel?.rank.toString()
            } else {
                participantViewHolder.tvSPoints.text = "-"
            }

            val qualifierFlagURL = participantModel?.qualificationMark

            // The raw mark is written first and then rewritten in the block below. A mark of "q"
            // or "Q" becomes a tinted "Q" badge. Any other non-empty mark, such as "E", is written
            // at first and then cleared to "". An empty or null mark keeps the "-" set here.
            if (!qualifierFlagURL.isNullOrEmpty()) {
                participantViewHolder.tvQualifierFlag.text = qualifierFlagURL
            } else {
                participantViewHolder.tvQualifierFlag.text = "-"
            }

            if (!qualifierFlagURL.isNullOrEmpty()) {
                if (qualifierFlagURL.contentEquals("Q", true)) {
                    participantViewHolder.tvQualifierFlag.text = "Q"
                    // The typeface, background and text colour are set in every branch because
                    // holders are recycled. Without that, a row that once showed the badge would
                    // keep its background and font.
                    participantViewHolder.tvQualifierFlag.setTypeface(ResourcesCompat.getFont(appContext, R.font.ringsideregular_ultra), Typeface.NORMAL)
                    participantViewHolder.tvQualifierFlag.setBackgroundResource(R.drawable.qualification_background)
                    var wrappedDrawable = DrawableCompat.wrap(participantViewHolder.tvQualifierFlag.background)
                    // Without a colour code the badge falls back to a fixed default colour.
                    DrawableCompat.setTint(wrappedDrawable, Color.parseColor(if (colorCode.isNullOrEmpty()) "#065748" else colorCode))
                    participantViewHolder.tvQualifierFlag.setTextColor(appContext.resources.getColor(R.color.White_Color))
                } else {
                    participantViewHolder.tvQualifierFlag.text = ""
                    participantViewHolder.tvQualifierFlag.setTypeface(mediumFont, Typeface.NORMAL)
                    participantViewHolder.tvQualifierFlag.background = null
                    participantViewHolder.tvQualifierFlag.setTextColor(appContext.resources.getColor(R.color.White_Color))
                }
            } else {
                // This is the no-mark case: the background is dropped and the default font and
                // colour are restored, so a recycled badge row shows only "-".
                participantViewHolder.tvQualifierFlag.background = null
                participantViewHolder.tvQualifierFlag.setTextColor(appContext.resources.getColor(R.color.White_Color))
                participantViewHolder.tvQualifierFlag.setTypeface(mediumFont, Typeface.NORMAL)
            }
        } else if (groupDataList?.get(position)?.isSingleMatchTable == true || groupDataList?.get(position)?.isDoubleMatchTable == true || groupDataList?.get(position)?.isTableComponentForTeam == true) {
            val tableViewHolder = holder as TableViewHolder
            // Kotlin's toString on a null value gives "null", so a missing id or date is stored as
            // that text. Both are set on the holder, which is then handed to the click listener.
            tableViewHolder.teamMatchID = groupDataList?.get(position)?.matchID.toString()
            (holder as TableViewHolder).matchDate = groupDataList?.get(position)?.date.toString()
            tableViewHolder.tvTime.text = groupDataList?.get(position)?.tableDateTime
            tableViewHolder.tvTable.text = groupDataList?.get(position)?.tableNumber
            // The "Match Info" button is tinted with the event colour, or with a fixed default
            // colour when none is set.
            if (!colorCode.isNullOrEmpty()) {
                var wrappedDrawable = DrawableCompat.wrap(tableViewHolder.resultBtn.background)
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorCode))
            } else {
                var wrappedDrawable = DrawableCompat.wrap(tableViewHolder.resultBtn.background)
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FF7F00"))
            }

            tableViewHolder.resultBtn.text = "Match Info"
            // The listener receives the adapter and this holder, whose match id and date were set
            // just above.
            tableViewHolder.resultBtn.setOnClickListener(GroupDetailsTeamMatchClickListener(this@GroupDetailsTeamsAdapter, tableViewHolder))
            // Visibility is set in both branches so a recycled holder does not keep a GONE state
            // from another row.
            if (groupDataList?.get(position)?.isTableResultButtonHidden == true) {
                tableViewHolder.resultBtn.visibility = View.GONE
            } else {
                tableViewHolder.resultBtn.visibility = View.VISIBLE
            }
        } else if (groupDataList?.get(position)?.isTeamMatchesScoreComponent == true || groupDataList?.get(position)?.isScoreComponent == true) {
            // Both score view types use the same holder class and differ only in the layout
            // inflated for them, so one binding serves both.
            val participantViewHolder = holder as TeamMatchesScoreComponentViewHolder

            participantViewHolder.teamRank.text = groupDataList?.get(position)?.playerDataModel?.teamRank
            // The team name is found from the first team's first player's country code. An unknown
            // code (index -1) or a missing name shows "-".
            participantViewHolder.teamName.text = CountriesModel.getCountryIndexFromCountryCode(groupDataList?.get(position)?.playerDataModel?.firstTeam_firstPlayerCountryCode)
                    .let { it1 -> if (it1 != -1) CountriesModel.getCountryDataList()?.get(it1)?.countryName else null } ?: "-"
            // A total of the text "null" is treated the same as a missing value, and the score
            // shows "-".
            if (groupDataList?.get(position)?.playerDataModel?.totalPoints != null && !groupDataList?.get(position)?.playerDataModel?.totalPoints.equals("null")) {
                participantViewHolder.teamScore.text = groupDataList?.get(position)?.playerDataModel?.totalPoints

                if (groupDataList?.get(position)?.playerDataModel?.isWinner == true) {
                    participantViewHolder.teamScore.setTextColor(ContextCompat.getColor(appContext, R.color.White_Color))
                    val mTypeface = ResourcesCompat.getFont(appContext, R.font.ringsidenarrow_bold)
                    participantViewHolder.teamScore.typeface = mTypeface!!
                } else {
                    participantViewHolder.teamScore.setTextColor(ContextCompat.getColor(appContext, R.color.White_70percent))
                    val mTypeface = ResourcesCompat.getFont(appContext, R.font.ringsidenarrow_medium)
                    participantViewHolder.teamScore.typeface = mTypeface!!
                }
            } else {
                participantViewHolder.teamScore.text = "-"
            }
            // The flag loads whether or not a score is shown, from the first team's first-player
            // flag URL.
            Glide.with(appContext)
                .load(groupDataList?.get(position)?.playerDataModel?.fistTeam_firstPlayerCompleteFlagURL)
                .into(participantViewHolder.teamCountryFlag)
        } else if (groupDataList?.get(position)?.isMatchComponent == true) {
            val matchViewHolder = holder as MatchViewHolder

            // The match button follows the same tint and visibility rules as the schedule row's
            // result button.
            matchViewHolder.matchNumber.text = groupDataList?.get(position)?.matchNumber
            if (!colorCode.isNullOrEmpty()) {
                var wrappedDrawable = DrawableCompat.wrap(matchViewHolder.resultBtn.background)
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorCode))
            } else {
                var wrappedDrawable = DrawableCompat.wrap(matchViewHolder.resultBtn.background)
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FF7F00"))
            }

            if (groupDataList?.get(position)?.isMatchResultButtonHidden == true) {
                matchViewHolder.resultBtn.visibility = View.GONE
            } else {
                matchViewHolder.resultBtn.visibility = View.VISIBLE
            }
            // The listener is created with the position at bind time, not with the holder, so it
            // identifies the row by index in groupDataList.
            matchViewHolder.resultBtn.setOnClickListener(GroupDetailsTeamsClickListener(this@GroupDetailsTeamsAdapter, position))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type maps to one layout. Types 5, 6, 9 and 10 all fall to else and get the
        // doubles different-country holder.
        return when (viewType) {
            HEADER -> {
                GroupHeaderViewHolder(LayoutInflater.from(context!!).inflate(R.layout.teams_group_header_layout, parent, false))
            }
            NORMAL -> {
                GroupParticipantTeamsViewHolder(LayoutInflater.from(context!!).inflate(R.layout.component_group_team_countries, parent, false))
            }
            MATCHES_HEADER -> {
                MatchesHeaderViewHolder(inflater.inflate(R.layout.component_groupdetails_teammatches_header, parent, false))
            }
            TABLE_COMPONENT -> {
                TableViewHolder(inflater.inflate(R.layout.component_groupdetails_teammatches_timetable_result, parent, false))
            }
            TEAM_SCORE_COMPONENT -> {
                TeamMatchesScoreComponentViewHolder(inflater.inflate(R.layout.component_groupdetails_teammatches_team, parent, false))
            }
            SINGLE_SCORE_COMPONENT -> {
                TeamMatchesScoreComponentViewHolder(inflater.inflate(R.layout.component_groupdetail_teammatches_teams_first, parent, false))
            }
            MATCH_COMPONENT -> {
                MatchViewHolder(inflater.inflate(R.layout.component_groupdetails_individualmatches_match_result, parent, false))
            }
            else -> {
                DoublesScoreComponentDifferentCountryViewHolder(inflater.inflate(R.layout.component_groupdetail_individualmatch_doubles_differentcountry, parent, false))
            }
        }
    }

    /**
     * Builds a new LayoutInflater from context on each access, so context must be non-null
     * whenever a view holder is created.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(context!!)
}
