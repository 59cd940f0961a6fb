/*
 * Shows sub-event categories, each row with its code and label, and ticks the row whose sub-event
 * code and age category both match values saved in preferences for that row's event id. setData
 * must supply the list and a colour string before rows are bound, and getItemCount reports zero
 * until then. Each bind reads both preferences, then tints the tick, label and code badge with the
 * stored colour. Taps go to a TeamCategoryClickListener built from this adapter and the row
 * position.
 */
package com.pririvik.androidapp.activities.melledex.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.dto.SubEventsData
import com.pririvik.androidapp.activities.melledex.interfaces.OnCategoriesTapped
import com.pririvik.androidapp.activities.melledex.viewholders.MelleDexCategoriesViewholder
import com.pririvik.androidapp.utils.PreferenceUtils
import app.common.listeners.TeamCategoryClickListener

class TeamCategoriesAdapter (val context: Context, val onCategoriesTapped: OnCategoriesTapped) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData runs, so the list shows no rows.
     */
    private var subEvents :ArrayList<SubEventsData> ?=null
    private var colorCode: String? = null
    /**
     * Overwritten on every bind with the value for the row just bound, so it holds the last bound
     * row's preference rather than a fixed selection.
     */
    var preferredSubEventCode = ""
    var preferredAgeCategory = ""
    /**
     * Prefix joined to an event id to form the preference key; eventId 7 gives
     * GROUPS_SUB_EVENT_CODE7.
     */
    private val subEventCodeKey = "GROUPS_SUB_EVENT_CODE"
    private val ageCategoryKey = "GROUPS_AGE_CATEGORY"
    var layoutContext: Context? = null

    init {
        layoutContext = context
    }

    override fun getItemCount(): Int {
        return subEvents?.size?:0
    }

    /**
     * Recycled holders keep their old tick and colour, so every branch below sets visibility and
     * text colour again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = holder as MelleDexCategoriesViewholder
        viewholder.categoryCode.text = subEvents?.get(position)?.subEventCode
        viewholder.categoryName.text = subEvents?.get(position)?.label

        // Preferences are stored per event, keyed by prefix + event id
        preferredSubEventCode =  PreferenceUtils.getUserPreferredGroupStandingSubEventCode(
            layoutContext!!,
            "$subEventCodeKey${subEvents?.get(position)?.eventId}"
        )

        preferredAgeCategory = PreferenceUtils.getUserPreferredGroupStandingAgeCategory(
            layoutContext!!,
            "$ageCategoryKey${subEvents?.get(position)?.eventId}"
        )
        // A row is ticked only when its non-null sub-event code and non-null age category both
        // equal the saved values; every other case hides the tick and paints the label white.
        if (subEvents?.get(position)?.subEventCode != null && subEvents?.get(position)?.subEventCode == preferredSubEventCode
        ) {

            if ((subEvents?.get(position)?.ageCategory != null) && subEvents?.get(position)?.ageCategory == preferredAgeCategory
            ) {
                viewholder.ivTick.visibility = View.VISIBLE
                viewholder.ivTick.setColorFilter(Color.parseColor(colorCode))
                viewholder.categoryName.setTextColor(Color.parseColor(colorCode))
            } else {
                viewholder.ivTick.visibility = View.GONE
                viewholder.categoryName.setTextColor(Color.parseColor("#FFFFFF"))
            }
        } else {
            viewholder.ivTick.visibility = View.GONE
            viewholder.categoryName.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // The code badge is tinted on every row, selected or not.
        var categoryCodeBackgroundImage = DrawableCompat.wrap(viewholder.categoryCode.background) ;
        DrawableCompat.setTint(categoryCodeBackgroundImage, Color.parseColor(colorCode))
        viewholder.itemView.setOnClickListener(TeamCategoryClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowView = LayoutInflater.from(layoutContext)
            .inflate(R.layout.entries_categories_layout, parent, false)
        return MelleDexCategoriesViewholder(rowView)
    }

    /**
     * Stores the list by reference and does not notify the RecyclerView, so the caller must
     * trigger a refresh for rows to redraw.
     */
    fun setData(dataList: ArrayList<SubEventsData>,
                colorCode: String?){
        this.subEvents =dataList
        this.colorCode = colorCode
    }
}
