/*
 * Renders a mixed list of section headers and selectable categories, ticking the one category that
 * matches the choice saved in preferences. setData supplies the rows, the tint colour and whether
 * draws or entries preferences apply, and must run before the RecyclerView asks for a count.
 * getItemViewType splits rows by isHeaderItem, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it, re-reading the saved label and qualifier status for every category
 * row it binds.
 */
package com.pririvik.androidapp.activities.entries.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.entries.click.EntriesCategoryClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.interfaces.OnCategoriesTapped
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventsCustomList
import com.pririvik.androidapp.activities.entries.viewholders.EntriesHeaderViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.PlayersCategoriesViewHolder
import com.pririvik.androidapp.utils.PreferenceUtils

class EntriesCategoriesAdapter(val context: Context, val onCategoriesTapped: OnCategoriesTapped) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by setData; getItemCount dereferences it without a null check, so it must be set
     * before the list is laid out.
     */
    private var items: ArrayList<EntriesSubEventsCustomList>? = null
    /**
     * Overwritten on every category bind, so this and categoryLabel only hold the values read for
     * the most recently bound row.
     */
    private var qualifierStatus: Int? = null
    /**
     * Passed to Color.parseColor for the tick, the selected title and every row's code badge, so
     * it must be a parseable colour whenever category rows are bound.
     */
    private var colorCode: String? = null
    private var fromDraws: Boolean = false
    private val headerViewType = 1
    private var categoryLabel: String? = ""
    private var layoutContext: Context? = context

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * Header rows get type 1; every other row, including a null entry, gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items?.get(position)?.isHeaderItem == true) {
            headerViewType
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items?.get(position)?.isHeaderItem == true) {
            val entriesHeaderViewHolder = holder as EntriesHeaderViewHolder
            val headerText = items?.get(position)?.headerText.toString()
            if (headerText.isEmpty())
                entriesHeaderViewHolder.tvEntriesHeader.visibility = View.GONE
            else {
                entriesHeaderViewHolder.tvEntriesHeader.visibility = View.VISIBLE
                entriesHeaderViewHolder.tvEntriesHeader.text = items?.get(position)?.headerText
            }
        } else {
            val viewHolder = holder as PlayersCategoriesViewHolder
            val eventId = items?.get(position)?.eventId
            // Both branches build keys from the row's eventId, so each event keeps its own saved
            // values; for eventId 7 the keys are CAT_LABEL_7 and CAT_ISQUALIFIER_7.
            if (fromDraws) {
                categoryLabel = PreferenceUtils.getDrawsCategoryLabel("CAT_LABEL_$eventId",layoutContext)
                qualifierStatus = PreferenceUtils.getDrawsIsQualifier("CAT_ISQUALIFIER_$eventId",layoutContext)
            } else {
                categoryLabel =
                    PreferenceUtils.getUserPreferredEntriesCategoryName("CAT_LABEL_$eventId",layoutContext)
                qualifierStatus =
                    PreferenceUtils.getEntryCategoryIsQualified("CAT_ISQUALIFIER_$eventId",layoutContext)
            }
            val text = items?.get(position)?.eventType
            viewHolder.tvFilterTitle.text = text
            // A row counts as selected only when its eventType equals the saved label and its
            // qualifier flag agrees with the saved status: true needs 1, false needs 0. A matching
            // label with isQualifier false and saved status 1 stays unticked, so two categories
            // sharing a name are told apart by the flag.
            if (text == categoryLabel) {
                // Throws if isQualifier is null on a row whose text matches the saved label.
                val itemQualifier = (items?.get(position)?.isQualifier!!)
                var isCat = false
                if (itemQualifier) {
                    if (qualifierStatus == 1) {
                        isCat = true
                    }
                } else {
                    if (qualifierStatus == 0) {
                        isCat = true
                    }
                }
                if (isCat) {
                    viewHolder.ivTick.visibility = View.VISIBLE
                    viewHolder.ivTick.setColorFilter(Color.parseColor(colorCode))
                    viewHolder.tvFilterTitle.setTextColor(Color.parseColor(colorCode))
                } else {
                    viewHolder.ivTick.visibility = View.GONE
                    viewHolder.tvFilterTitle.setTextColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                viewHolder.ivTick.visibility = View.GONE
                viewHolder.tvFilterTitle.setTextColor(Color.parseColor("#FFFFFF"))
            }

            // The code badge is tinted with colorCode on every category row, selected or not.
            val unwrappedDrawable = viewHolder.tvFilterCode.background
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorCode))

            viewHolder.tvFilterCode.text = items?.get(position)?.subEventCode
            // The listener receives this adapter and the position at bind time.
            viewHolder.itemView.setOnClickListener(EntriesCategoryClickListener(this, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(layoutContext)
        return when (viewType) {
            0 -> {
                // Inflate the layout according to the view type
                val playersCategoriesLayoutView: View =
                    inflater.inflate(R.layout.entries_categories_layout, parent, false)
                PlayersCategoriesViewHolder(playersCategoriesLayoutView)
            }
            headerViewType -> {
                val headerView: View = inflater.inflate(R.layout.entries_header_item, parent, false)
                EntriesHeaderViewHolder(headerView)
            }
            else -> {
                val blankView: View = inflater.inflate(R.layout.latest_blank, parent, false)
                DefaultViewHolder(blankView)
            }
        }
    }

    /**
     * Replaces the rows and settings without calling any notify method, so the list only redraws
     * when the caller triggers it.
     */
    fun setData(
        dataList: ArrayList<EntriesSubEventsCustomList>,
        colorCode: String?,
        isFromDraws: Boolean,
    ) {
        items = dataList
        this.colorCode = colorCode
        this.fromDraws = isFromDraws
    }
}
