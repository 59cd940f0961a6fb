/*
 * Feeds a RecyclerView with group standings rows built from a flat GroupData list: header rows,
 * participant rows with flag, stats and qualification badge, and footer rows. getItemViewType
 * turns each item's flags into a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it by checking the same flags in the same order. setData must run before
 * rows appear, because a null dataItems gives zero rows. The accent colour stored by setData tints
 * both the qualification badge and the footer label.
 */
package com.pririvik.androidapp.activities.melledex.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.viewholders.GroupDetailFooterViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupHeaderViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupParticipantTeamsViewHolder
import com.pririvik.androidapp.utils.CountriesModel
import java.util.ArrayList
import app.common.listeners.TeamsGroupsV2ClickListener

class TeamsGroupsAdapterV2(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Null until setData runs, so getItemCount returns 0 and nothing is bound.
     */
    var dataItems: ArrayList<GroupData>? = null
    /**
     * Null until setData assigns it, and used to reset the qualifier font on rows without a "Q"
     * mark.
     */
    private var typeface: Typeface? = null
    private var dataLoaded: Boolean = true
    /**
     * Hex colour string passed to Color.parseColor, and a null or empty value falls back to fixed
     * defaults.
     */
    internal var colorCode: String? = null
    internal var eventId: String? = null
    /**
     * Like eventId and ageCategory, this is only written by setData and not read in this adapter.
     */
    internal var subEventCode: String? = null
    internal var ageCategory: String? = null
    var categoryCode: String? = null
    /**
     * View type ids returned by getItemViewType, and the three participant ids all map to one row
     * layout.
     */
    val NORMAL: Int = 1
    val DOUBLE_SAME_COUNTRY: Int = 2
    val DOUBLES_DIFFERENT_COUNTRY: Int = 3
    val FOOTER: Int = 4
    val HEADER: Int = 0

    internal var appContext: Context? = null


    init {
        // Fixed at construction, which is why the later appContext!! calls hold.
        appContext = context
    }

    override fun getItemCount(): Int {
        return dataItems?.size ?: 0
    }


    /**
     * The checks run in order, so an item with both the header and single flags is HEADER. An item
     * with none of the four flags becomes FOOTER.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            dataItems?.get(position)?.isHeaderItem == true -> HEADER
            dataItems?.get(position)?.isSingleParticipantItem == true -> NORMAL
            dataItems?.get(position)?.isDoubleDifferentCountryParticipantItem == true -> DOUBLES_DIFFERENT_COUNTRY
            dataItems?.get(position)?.isDoubleSameCountryParticipantItem == true -> DOUBLE_SAME_COUNTRY
            else -> FOOTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Copies the property into a local val so isNullOrEmpty can smart-cast it to non-null for
        // Color.parseColor below.
        val colorCode = colorCode
        if (dataItems?.get(position)?.isHeaderItem == true) {
            (holder as GroupHeaderViewHolder).apply {
                tvGroupLabel.text = dataItems?.get(position)?.headerText
            }
        } else if (dataItems?.get(position)?.isSingleParticipantItem == true || dataItems?.get(position)?.isDoubleDifferentCountryParticipantItem == true || dataItems?.get(position)?.isDoubleSameCountryParticipantItem == true) {
            (holder as GroupParticipantTeamsViewHolder).apply {
                var countryFlagURL = ""
                val participantData = dataItems?.get(position)?.participant
                val countryCode = participantData?.countryCode
                // Without a match the index is -1, so the empty URL is passed to Glide and a
                // recycled row still gets a new load.
                val countryIndex = CountriesModel.getCountryIndexFromCountryCode(countryCode)
                if (countryIndex != -1) {
                    countryFlagURL = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL.toString()

                }
                Glide.with(appContext!!).load(countryFlagURL).into(this.ivCountryFlag)
                if (participantData?.countryName.isNullOrEmpty()) {
                    tvCountryName.text ="-"
                } else {
                    tvCountryName.text = participantData?.countryName
                }

                // A null field shows "-".
                tvMPoints.text = "${participantData?.matchPlayed ?: "-"}"
                tvWPoints.text = "${participantData?.matchWon ?: "-"}"
                tvLPoints.text = "${participantData?.matchLost ?: "-"}"
                tvPPoints.text = "${participantData?.points ?: "-"}"
                tvSPoints.text = "${participantData?.rank ?: "-"}"
                // Also a local val, so the isNullOrEmpty checks smart-cast it for contentEquals.
                val pendingStatus = participantData?.qualificationMark
                if (pendingStatus.isNullOrEmpty()) {
                    tvQualifierFlag.text = ""
                } else {
                    tvQualifierFlag.text = pendingStatus
                }
                if (!pendingStatus.isNullOrEmpty()) {
                    // Matching ignores case, so "q" also shows as "Q". Any other mark, for example
                    // "E", is shown as an empty string with no badge.
                    if (pendingStatus.contentEquals("Q", ignoreCase = true)) {

                        tvQualifierFlag.text = "Q"
                        // The badge takes the ringsideregular_ultra font, while rows without it
                        // use the typeface field.
                        tvQualifierFlag.setTypeface(ResourcesCompat.getFont(appContext!!, R.font.ringsideregular_ultra), Typeface.NORMAL)
                        tvQualifierFlag.setBackgroundResource(R.drawable.qualification_background);
                        // The tint goes onto a wrapped copy of the background set just above,
                        // using the accent colour when present.
                        if (colorCode.isNullOrEmpty()) {
                            DrawableCompat.setTint(
                                    DrawableCompat.wrap((tvQualifierFlag.background)), Color.parseColor("#065748")
                            )
                        } else {
                            DrawableCompat.setTint(
                                    DrawableCompat.wrap((tvQualifierFlag.background)), Color.parseColor(colorCode)
                            )
                        }


                        tvQualifierFlag.setTextColor(context.resources.getColor(R.color.White_Color))

                    } else {
                        tvQualifierFlag.text = ""
                        tvQualifierFlag.setTypeface(typeface, Typeface.NORMAL)
                        // Holders are recycled, so the badge background, font and colour are reset
                        // here and in the else branch below. Without that, a reused row from a "Q"
                        // participant would keep its badge.
                        tvQualifierFlag.background = null
                        tvQualifierFlag.setTextColor(context.resources.getColor(R.color.White_Color))
                    }
                } else {
                    tvQualifierFlag.background = null
                    tvQualifierFlag.setTextColor(context.resources.getColor(R.color.White_Color))
                    tvQualifierFlag.setTypeface(typeface, Typeface.NORMAL)
                }

            }
        } else {
            (holder as GroupDetailFooterViewHolder).apply {
                if(colorCode.isNullOrEmpty()){
                    groupDetailsLabel.setTextColor(Color.parseColor("#FF7F00"))
                    // compoundDrawables[2] is the right-hand compound drawable, and it is tinted
                    // to match the label text.
                    groupDetailsLabel.compoundDrawables[2].setTint(Color.parseColor("#FF7F00"))
                }else{
                    groupDetailsLabel.setTextColor(Color.parseColor(colorCode))
                    groupDetailsLabel.compoundDrawables[2].setTint(Color.parseColor(colorCode))
                }
                // A new listener is set on every bind with the position bound at that time.
                itemView.setOnClickListener(
                    TeamsGroupsV2ClickListener(
                        this@TeamsGroupsAdapterV2,
                        position
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each layout is inflated with attachToRoot false, because RecyclerView attaches the row
        // view itself.
        val inflater = LayoutInflater.from(appContext!!);
        // HEADER gets its own layout, and the single and both doubles participant types share the
        // participant row. FOOTER gets the footer layout, which matches the footer cast in
        // onBindViewHolder.
        if (viewType == HEADER) {
            val inflatedView =
                inflater.inflate(R.layout.teams_group_header_layout, parent, false)
            return GroupHeaderViewHolder(inflatedView)
        } else if (viewType == NORMAL || viewType == DOUBLE_SAME_COUNTRY || viewType == DOUBLES_DIFFERENT_COUNTRY) {
            val inflatedView =
                inflater.inflate(R.layout.component_group_team_countries, parent, false)
            return GroupParticipantTeamsViewHolder(inflatedView)
        } else {

            val inflatedView =
                inflater.inflate(R.layout.component_standings_group_details_label, parent, false)
            return GroupDetailFooterViewHolder(inflatedView)
        }

    }


    /**
     * Keeps the given list reference and the filter values, and loads the fonts from appContext.
     * The adapter is not notified here of the change.
     */
    fun setData( dataList: ArrayList<GroupData>,
                 isTeamAPI: Boolean,
                 colorCode: String?,
                 eventId: String?, subEventCode:String?, categoryCode:String?, ageCategory: String?
    ) {
        this.dataItems = dataList
        this.dataLoaded = true
        this.colorCode = colorCode
        // The font loaded on the next line replaces this one, so typeface ends up as
        // ringsidenarrow_medium.
        typeface = ResourcesCompat.getFont(appContext!!, R.font.ringsideregular_ultra)
        typeface = ResourcesCompat.getFont(appContext!!, R.font.ringsidenarrow_medium);
        this.eventId =eventId
        this.subEventCode =subEventCode
        this.categoryCode =categoryCode
        this.ageCategory =ageCategory
    }



}
