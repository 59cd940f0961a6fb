/*
 * Shows a flat list of GroupData rows in a RecyclerView, choosing one of five row layouts for each
 * item from that item's boolean flags. A caller first hands over the list, display mode, accent
 * color and filter values through setData. getItemViewType then turns the flags into a type id,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Participant rows
 * show rank, won-lost record, points, a qualification mark, flags and names. Any item with none of
 * the four flags set becomes a footer row, which gets a click listener built from the adapter and
 * the row position.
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

import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.viewholders.DoubleDifferentCountryParticipantViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.DoubleSameCountryParticipantViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupDetailFooterViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupHeaderViewHolder
import com.pririvik.androidapp.activities.melledex.viewholders.GroupParticipantViewHolder
import com.pririvik.androidapp.utils.CountriesModel

import app.common.listeners.TeamsGroupItemClickListener

/**
 * Keeps the constructor context for resource colors, and copies it into viewContext in init for
 * inflation, font loading and Glide.
 */
class TeamsGroupsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData runs, so the list shows no rows before then. setData stores the
     * caller's list itself and does not notify RecyclerView, so the caller must trigger a refresh
     * after calling it.
     */
    internal var groups: ArrayList<GroupData>? = null

    /**
     * Declared nullable but set by init during construction, so the later viewContext!! calls only
     * depend on that assignment.
     */
    internal var viewContext: Context?

    private val header = 0
    /**
     * Together with header = 0, these ids (0 to 4) are returned by getItemViewType, matched in
     * onCreateViewHolder and exposed by the getters at the end of the class.
     */
    private val normal = 1
    private val double = 2
    private val doublesDifferentCountry = 3
    private val footer = 4

    /**
     * Both fonts stay null until setData loads them, and are then used when styling the qualifier
     * text on participant rows.
     */
    private var ultraFont: Typeface? = null
    private var mediumFont: Typeface? = null
    /**
     * Passed to Color.parseColor, so it must be in a format that method accepts or binding throws
     * IllegalArgumentException. A null or empty value falls back to the fixed hex color used in
     * onBindViewHolder.
     */
    internal var colorCode: String? = null

    /**
     * setData saves these filter values together with the list, and their internal visibility lets
     * code in the same module read them from the adapter.
     */
    internal var eventId: String? = null
    internal var subEventCode: String? = null
    internal var categoryCode: String? = null
    internal var ageCategory: String? = null

    /**
     * Picks the name source for single rows: true looks up a country name from the organization
     * code, false shows teamName.
     */
    internal var isTeamApi = true


    /**
     * Replaces every piece of display state in one call and reloads both fonts each time. For
     * example, setData(list, false, "#00AA00", ...) makes single rows show team names and tints
     * "Q" badges and the footer with that color.
     */
    fun setData(
        dataList: ArrayList<GroupData>,
        isTeamAPI: Boolean,
        colorCode: String?,
        eventId: String?,
        subEventCode: String?,
        categoryCode: String?,
        ageCategory: String?,
    ) {
        this.groups = dataList
        this.isTeamApi = isTeamAPI
        this.colorCode = colorCode
        // viewContext is non-null here because init set it at construction.
        ultraFont = ResourcesCompat.getFont(viewContext!!, R.font.ringsideregular_ultra)
        mediumFont = ResourcesCompat.getFont(viewContext!!, R.font.ringsidenarrow_medium)
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.categoryCode = categoryCode
        this.ageCategory = ageCategory
    }

    /**
     *  Returns the flag url of the player / double
     */
    private fun getFlagUrl(code: String?): String {
        // An index of -1 means the code is unknown, and the result is then an empty string. If the
        // country list or the entry's URL is null, calling toString on the nullable gives the text
        // "null" instead.
        val index = CountriesModel.getCountryIndexFromCountryCode(code)
        return if (index != -1)
            CountriesModel.getCountryDataList()?.get(index)?.completeFlagURL.toString()
        else ""
    }

    /**
     * Zero rows when setData has not been called yet.
     */
    override fun getItemCount(): Int = groups?.size ?: 0

    /**
     * The flags are tested in a fixed order and the first true one wins: header, then single, then
     * different-country double, then same-country double. An item with all four flags false maps
     * to footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (groups?.get(position)?.isHeaderItem == true) {
            header
        } else if (groups?.get(position)?.isSingleParticipantItem == true) {

            normal
        } else if (groups?.get(position)?.isDoubleDifferentCountryParticipantItem == true)
            doublesDifferentCountry
        else if (groups?.get(position)?.isDoubleSameCountryParticipantItem == true)
            double
        else footer
    }

    /**
     * Repeats the flag tests to decide which holder cast to make. Here the same-country double is
     * tested before the different-country one. The cast throws if the holder type created for the
     * position does not match the branch taken.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (groups?.get(position)?.isHeaderItem == true) {
            val holder: GroupHeaderViewHolder =
                holder as GroupHeaderViewHolder
            holder.tvGroupLabel.text = groups?.get(position)?.headerText

        } else if (groups?.get(position)?.isSingleParticipantItem == true) {
            val holder: GroupParticipantViewHolder =
                holder as GroupParticipantViewHolder

            // A missing sortIndex shows "-" rather than a number.
            if (groups?.get(position)?.participant?.sortIndex == null)
                holder.tvRankTeamFirst.text = "-"
            else
                holder.tvRankTeamFirst.text =
                    groups?.get(position)?.participant?.sortIndex.toString()

            // Builds the record from two counts, e.g. matchWon 3 and matchLost 1 give "3-1". A
            // null count appears as the text null.
            holder.tvTeamFirstRes.text = "${groups?.get(position)?.participant?.matchWon}-" +
                "${groups?.get(position)?.participant?.matchLost}"

            // Points fall back to "-" when null, the same as rank.
            if (groups?.get(position)?.participant?.points == null)
                holder.tvTeamFirstPts.text = "-"
            else
                holder.tvTeamFirstPts.text = groups?.get(position)?.participant?.points?.toString()

            // The qualifier text shows the mark as given, or "-" when it is null or empty.
            if (groups?.get(position)?.participant?.qualificationMark.isNullOrEmpty()) {
                holder.tvTeamFirstQualifier.text = "-"
            } else {
                holder.tvTeamFirstQualifier.text =
                    groups?.get(position)?.participant?.qualificationMark
            }

            // Holders are recycled, so every path sets background, text color and typeface
            // explicitly. Otherwise a reused view could keep the "Q" styling from an earlier row.
            if (!groups?.get(position)?.participant?.qualificationMark.isNullOrEmpty()) {
                // The whole mark must equal "Q" ignoring case, so "q" matches but "QX" does not.
                if (groups?.get(position)?.participant?.qualificationMark?.contentEquals(
                        "Q",
                        true
                    ) == true
                ) {
                    holder.tvTeamFirstQualifier.setBackgroundResource(R.drawable.qualification_background)
                    if (colorCode.isNullOrEmpty()) {
                        // Wraps the qualification background drawable and tints it, using the
                        // fixed fallback color when colorCode is null or empty.
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(holder.tvTeamFirstQualifier.background),
                            Color.parseColor("#FF7F00")
                        )
                    } else {
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(holder.tvTeamFirstQualifier.background),
                            Color.parseColor(colorCode)
                        )

                    }
                    // Dark text and the bold ultra font set the "Q" badge apart from the plain
                    // white text of other marks.
                    holder.tvTeamFirstQualifier.setTextColor(
                        context.resources.getColor(
                            R.color.Black_Color
                        )
                    )
                    holder.tvTeamFirstQualifier.setTypeface(ultraFont, Typeface.BOLD)
                } else {
                    // Removes any badge background left over from an earlier binding of this view.
                    holder.tvTeamFirstQualifier.background = null
                    holder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    holder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                }
            } else {
                holder.tvTeamFirstQualifier.background = null
                holder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                holder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
            }

            // Glide gets the URL from getFlagUrl, which is empty for an unknown organization code.
            Glide.with(viewContext!!)
                .load(getFlagUrl(groups?.get(position)?.participant?.organization))
                .into(holder.flagTeamFirst)

            // Team mode resolves the organization code to a country name; any other mode shows
            // teamName directly.
            if (isTeamApi) {
                if (groups?.get(position)?.participant?.organization.isNullOrEmpty()) {
                    holder.tvTeamFirstName.text = "-"

                } else {
                    // The same index lookup as getFlagUrl; -1 or a null list entry leads to "-"
                    // below.
                    val countryIndex = CountriesModel.getCountryIndexFromCountryCode(
                        groups?.get(position)?.participant?.organization
                    )
                    val teamCountry =
                        if (countryIndex != -1)
                            CountriesModel.getCountryDataList()?.get(countryIndex)?.countryName
                        else null

                    holder.tvTeamFirstName.text = teamCountry ?: "-"
                }

            } else {
                if (groups?.get(position)?.participant?.teamName.isNullOrEmpty()) {
                    holder.tvTeamFirstName.text = "-"
                } else {
                    holder.tvTeamFirstName.text =
                        groups?.get(position)?.participant?.teamName
                }

            }
        } else if (groups?.get(position)?.isDoubleSameCountryParticipantItem == true) {
            // Same-country doubles fill rank, record, points and qualifier the same way as single
            // rows, but show only one flag and two player names.
            val holder: DoubleSameCountryParticipantViewHolder =
                holder as DoubleSameCountryParticipantViewHolder

            if (groups?.get(position)?.participant?.sortIndex == null)
                holder.tvRankTeamFirst.text = "-"
            else
                holder.tvRankTeamFirst.text =
                    groups?.get(position)?.participant?.sortIndex.toString()

            holder.tvTeamFirstRes.text = "${groups?.get(position)?.participant?.matchWon}-" +
                "${groups?.get(position)?.participant?.matchLost}"

            if (groups?.get(position)?.participant?.points == null)
                holder.tvTeamFirstPts.text = "-"
            else
                holder.tvTeamFirstPts.text = groups?.get(position)?.participant?.points?.toString()

            if (groups?.get(position)?.participant?.qualificationMark.isNullOrEmpty()) {
                holder.tvTeamFirstQualifier.text = "-"
            } else {
                holder.tvTeamFirstQualifier.text =
                    groups?.get(position)?.participant?.qualificationMark
            }

            if (!groups?.get(position)?.participant?.qualificationMark.isNullOrEmpty()) {
                if (groups?.get(position)?.participant?.qualificationMark?.contentEquals(
                        "Q",
                        true
                    ) == true
                ) {
                    holder.tvTeamFirstQualifier.setBackgroundResource(R.drawable.qualification_background)
                    if (colorCode.isNullOrEmpty()) {
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(holder.tvTeamFirstQualifier.background),
                            Color.parseColor("#FF7F00")
                        )
                    } else {
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(holder.tvTeamFirstQualifier.background),
                            Color.parseColor(colorCode)
                        )

                    }
                    holder.tvTeamFirstQualifier.setTextColor(
                        context.resources.getColor(
                            R.color.Black_Color
                        )
                    )
                    holder.tvTeamFirstQualifier.setTypeface(ultraFont, Typeface.BOLD)
                } else {
                    holder.tvTeamFirstQualifier.background = null
                    holder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    holder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                }
            } else {
                holder.tvTeamFirstQualifier.background = null
                holder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                holder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
            }

            Glide.with(viewContext!!)
                .load(getFlagUrl(groups?.get(position)?.participant?.organization))
                .into(holder.flagTeamFirst)

            // Each of the two names falls back to "-" on its own when null or empty.
            if (groups?.get(position)?.participant?.givenName.isNullOrEmpty()) {
                holder.teamNameOne.text = "-"
            } else {
                holder.teamNameOne.text = groups?.get(position)?.participant?.givenName
            }
            if (groups?.get(position)?.participant?.givenName2.isNullOrEmpty()) {
                holder.teamNameTwo.text = "-"
            } else {
                holder.teamNameTwo.text = groups?.get(position)?.participant?.givenName2
            }
        } else if (groups?.get(position)?.isDoubleDifferentCountryParticipantItem == true) {
            // Different-country doubles match the same-country rows except that each player gets a
            // flag, from organization and organization2.
            val holder: DoubleDifferentCountryParticipantViewHolder =
                holder as DoubleDifferentCountryParticipantViewHolder

            if (groups?.get(position)?.participant?.sortIndex == null)
                holder.tvRankTeamFirst.text = "-"
            else
                holder.tvRankTeamFirst.text =
                    groups?.get(position)?.participant?.sortIndex.toString()

            holder.tvTeamFirstRes.text = "${groups?.get(position)?.participant?.matchWon}-" +
                "${groups?.get(position)?.participant?.matchLost}"

            if (groups?.get(position)?.participant?.points == null)
                holder.tvTeamFirstPts.text = "-"
            else
                holder.tvTeamFirstPts.text = groups?.get(position)?.participant?.points?.toString()

            if (groups?.get(position)?.participant?.qualificationMark.isNullOrEmpty()) {
                holder.tvTeamFirstQualifier.text = "-"
            } else {
                holder.tvTeamFirstQualifier.text =
                    groups?.get(position)?.participant?.qualificationMark
            }

            if (!groups?.get(position)?.participant?.qualificationMark.isNullOrEmpty()) {
                if (groups?.get(position)?.participant?.qualificationMark?.contentEquals(
                        "Q",
                        true
                    ) == true
                ) {
                    holder.tvTeamFirstQualifier.setBackgroundResource(R.drawable.qualification_background)
                    if (colorCode.isNullOrEmpty()) {
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(holder.tvTeamFirstQualifier.background),
                            Color.parseColor("#FF7F00")
                        )
                    } else {
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(holder.tvTeamFirstQualifier.background),
                            Color.parseColor(colorCode)
                        )

                    }
                    holder.tvTeamFirstQualifier.setTextColor(
                        context.resources.getColor(
                            R.color.Black_Color
                        )
                    )
                    holder.tvTeamFirstQualifier.setTypeface(ultraFont, Typeface.BOLD)
                } else {
                    holder.tvTeamFirstQualifier.background = null
                    holder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                    holder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
                }
            } else {
                holder.tvTeamFirstQualifier.background = null
                holder.tvTeamFirstQualifier.setTextColor(context.resources.getColor(R.color.White_Color))
                holder.tvTeamFirstQualifier.setTypeface(mediumFont, Typeface.NORMAL)
            }

            // The two flag loads run independently, so an unknown code leaves only that one flag
            // URL empty.
            Glide.with(viewContext!!)
                .load(getFlagUrl(groups?.get(position)?.participant?.organization))
                .into(holder.flagTeamFirst)
            Glide.with(viewContext!!)
                .load(getFlagUrl(groups?.get(position)?.participant?.organization2))
                .into(holder.flagTeamSecond)
            if (groups?.get(position)?.participant?.givenName.isNullOrEmpty()) {
                holder.teamNameOne.text = "-"
            } else {
                holder.teamNameOne.text = groups?.get(position)?.participant?.givenName
            }
            if (groups?.get(position)?.participant?.givenName2.isNullOrEmpty()) {
                holder.teamNameTwo.text = "-"
            } else {
                holder.teamNameTwo.text =
                    groups?.get(position)?.participant?.givenName2
            }
        } else {
            // Footer rows only tint the label and its icon and attach the click handler; they read
            // no participant data.
            val holder: GroupDetailFooterViewHolder =
                holder as GroupDetailFooterViewHolder
            if (colorCode.isNullOrEmpty()) {
                holder.groupDetailsLabel.setTextColor(Color.parseColor("#FF7F00"))
                // Index 2 of compoundDrawables is the right-side drawable (order: left, top,
                // right, bottom), so the label layout must define one or setTint has nothing to
                // act on.
                holder.groupDetailsLabel.compoundDrawables[2].setTint(Color.parseColor("#FF7F00"))
            } else {
                holder.groupDetailsLabel.setTextColor(Color.parseColor(colorCode))
                holder.groupDetailsLabel.compoundDrawables[2].setTint(Color.parseColor(colorCode))

            }

            // The listener gets this adapter and the position at bind time, which gives it the
            // adapter's stored filter values and list.
            holder.itemView.setOnClickListener(
                TeamsGroupItemClickListener(this, position)
            )

        }

    }


    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the view itself. Any unmatched
     * type id gets the footer layout, mirroring the footer fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewContext)
        if (viewType == header) {
            val v: View =
                inflater.inflate(R.layout.group_header_layout, parent, false)
            return GroupHeaderViewHolder(v)
        } else if (viewType == normal) {
            val v: View =
                inflater.inflate(
                    R.layout.component_group_team_first,
                    parent,
                    false
                )
            return GroupParticipantViewHolder(v)
        } else if (viewType == double) {
            val v: View =
                inflater.inflate(
                    R.layout.component_group_teams_doubles_same_country,
                    parent,
                    false
                )
            return DoubleSameCountryParticipantViewHolder(v)
        } else if (viewType == doublesDifferentCountry) {
            val v: View =
                inflater.inflate(
                    R.layout.component_group_teams_doubles_different_country,
                    parent,
                    false
                )
            return DoubleDifferentCountryParticipantViewHolder(v)
        } else {
            val v: View =
                inflater.inflate(
                    R.layout.component_standings_group_details_label, parent, false
                )
            return GroupDetailFooterViewHolder(v)
        }
    }

    /**
     * These getters expose the private view-type ids to code outside the adapter.
     */
    fun getHEADER(): Int {
        return header
    }

    fun getNORMAL(): Int {
        return normal
    }

    fun getDOUBLE_SAME_COUNTRY(): Int {
        return double
    }

    fun getDOUBLES_DIFFERENT_COUNTRY(): Int {
        return doublesDifferentCountry
    }

    fun getFOOTER(): Int {
        return footer
    }

    /**
     * Sets viewContext during construction; Kotlin requires the property declared above without a
     * value to be given one here.
     */
    init {
        viewContext = context
    }
}
