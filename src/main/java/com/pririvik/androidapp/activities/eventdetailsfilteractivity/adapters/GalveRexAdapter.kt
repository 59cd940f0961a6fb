/*
 * Fills a RecyclerView with filter rows built from EventsFilterModel entries: section headers,
 * competition types with a tinted category badge, table entries, and match state, series or
 * continent entries that share one row layout. getItemViewType maps each model's flags to a row
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder
 * back to that kind before filling it. Rows do not store their checked state. A row is checked
 * when its label is a key of selectedFilters, which setData seeds from earlier selections and
 * which the check listeners reach through this adapter. No rows appear until setData or updateList
 * supplies a list, and colorCode, when present, tints the badges and check box drawables.
 */
package com.pririvik.androidapp.activities.eventdetailsfilteractivity.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.galverex.checklisteners.CompetitionTypeCheckListener
import app.galverex.checklisteners.MatchStateCheckListener
import app.galverex.checklisteners.TableViewHolderCheckListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders.GalveRexCompetitionType
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders.GalveRexHeaderViewHolder
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders.GalveRexMatchStateViewHolder
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders.GalveRexTableViewHolder
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder

/**
 * context is used only to get a LayoutInflater for new rows.
 */
class GalveRexAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order, where null means zero rows; setData keeps the caller's own list,
     * while updateList builds a new one.
     */
    var dataList: ArrayList<EventsFilterModel>? = null
    /**
     * A colour string for Color.parseColor, such as "#007f42"; a string it cannot parse makes
     * binding throw IllegalArgumentException, and null leaves the drawables untinted.
     */
    var colorCode: String? = null
    /**
     * Row kinds returned by getItemViewType; only their being distinct matters, and 7 is what a
     * model with none of the flags set gets.
     */
    private val headerViewType = 1
    private val matchStateHeaderViewType = 2
    private val competitionTypeViewType = 3
    private val tableViewType = 4
    private val seriesViewType = 5
    private val continentViewType = 6
    private val blankViewType = 7
    /**
     * Selected rows keyed by label, so two rows with the same label share one entry and are
     * checked or unchecked together.
     */
    val selectedFilters = HashMap<String?, EventsFilterModel?>()
    /**
     * The last map given to setData, kept only to copy its entries into selectedFilters.
     */
    private var alreadySelectedItems: HashMap<String?, EventsFilterModel?>? = null

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Flags are tested in a fixed order and the first match wins, so a model with both
     * isHeaderItem and isTableItem true becomes a header.
     */
    override fun getItemViewType(position: Int): Int {
        val model = dataList?.get(position)
        return when {
            model?.isHeaderItem == true -> headerViewType
            model?.isCompetitionTypeItem == true -> competitionTypeViewType
            model?.isMatchStateItem == true -> matchStateHeaderViewType
            model?.isTableItem == true -> tableViewType
            model?.isSeriesItem == true -> seriesViewType
            model?.isContinentItem == true -> continentViewType
            else -> blankViewType
        }
    }

    /**
     * Each branch casts holder to the class that onCreateViewHolder made for this row's view type,
     * so these flag tests have to pick the same kind as getItemViewType or the cast throws
     * ClassCastException. Blank rows match no branch and stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val label = dataList?.get(position)?.label
        val color = colorCode
        if (dataList?.get(position)?.isHeaderItem == true) {
            val viewHolder = holder as GalveRexHeaderViewHolder
            viewHolder.tvFilterHeader.text = label
        } else if (dataList?.get(position)?.isCompetitionTypeItem == true) {
            val viewHolder = holder as GalveRexCompetitionType
            viewHolder.tvFilterLabel.text = label
            // The badge background is wrapped so DrawableCompat can tint it.
            val unwrappedDrawable1 = DrawableCompat.wrap(viewHolder.tvCategory.background)
            // Without a colour the category keeps its layout's background, as the check boxes below
            // keep theirs.
            if (color != null) {
                DrawableCompat.setTint(unwrappedDrawable1, Color.parseColor(color))
            }
            viewHolder.tvCategory.text = dataList?.get(position)?.eventCode
            val checkBox = viewHolder.cbGalveRex
            // The checked state is rebuilt from selectedFilters on every bind, because a recycled
            // holder still shows the state of the row it last held.
            checkBox.isChecked = selectedFilters.containsKey(label)
            if (checkBox.isChecked) {
                // The checked drawable is a layer list, and only its back_layer shape takes the
                // colour.
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.random, 0, 0, 0)
                val drawables = checkBox.compoundDrawables
                drawables[0]?.let {
                    if (color != null) {
                        val layers = it as LayerDrawable
                        val shape = layers.findDrawableByLayerId(R.id.back_layer) as GradientDrawable
                        shape.setTint(Color.parseColor(color))
                    }
                }
            } else {
                if (color != null) {
                    checkBox.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.unselected,
                        0,
                        0,
                        0
                    )
                    checkBox.compoundDrawables[0].setTint(Color.parseColor(color))
                }
            }
            // A new listener is set on each bind so that it carries this row's position and
            // holder, not those of the row the holder showed before.
            checkBox.setOnCheckedChangeListener(
                CompetitionTypeCheckListener(
                    viewHolder,
                    this,
                    position
                )
            )
        } else if (dataList?.get(position)?.isMatchStateItem == true || dataList?.get(position)?.isSeriesItem == true || dataList?.get(position)?.isContinentItem == true) {
            val viewHolder = holder as GalveRexMatchStateViewHolder
            viewHolder.tvFilterLabel.text = label
            val checkBox = viewHolder.cbGalveRex
            checkBox.isChecked = selectedFilters.containsKey(label)
            if (checkBox.isChecked) {
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.random, 0, 0, 0)
                val drawables = checkBox.compoundDrawables
                drawables[0]?.let {
                    if (color != null) {
                        val layers = it as LayerDrawable
                        val shape = layers.findDrawableByLayerId(R.id.back_layer) as GradientDrawable
                        shape.setTint(Color.parseColor(color))
                    }
                }
            } else {
                if (color != null) {
                    checkBox.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.unselected,
                        0,
                        0,
                        0
                    )
                    checkBox.compoundDrawables[0].setTint(Color.parseColor(color))
                }
            }
            checkBox.setOnCheckedChangeListener(
                MatchStateCheckListener(viewHolder, this, position)
            )
        } else if (dataList?.get(position)?.isTableItem == true) {
            val viewHolder = holder as GalveRexTableViewHolder
            viewHolder.tvFilterLabel.text = label
            val checkBox = viewHolder.cbNormalView
            checkBox.isChecked = selectedFilters.containsKey(label)
            if (checkBox.isChecked) {
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.random, 0, 0, 0)
                val drawables = checkBox.compoundDrawables
                drawables[0]?.let {
                    if (color != null) {
                        val layers = it as LayerDrawable
                        val shape = layers.findDrawableByLayerId(R.id.back_layer) as GradientDrawable
                        shape.setTint(Color.parseColor(color))
                    }
                }
            } else {
                if (color != null) {
                    checkBox.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.unselected,
                        0,
                        0,
                        0
                    )
                    checkBox.compoundDrawables[0].setTint(Color.parseColor(color))
                }
            }
            checkBox.setOnCheckedChangeListener(
                TableViewHolderCheckListener(viewHolder, this, position)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            headerViewType -> {
                val view: View = inflater.inflate(R.layout.adapter_filter_header, parent, false)
                GalveRexHeaderViewHolder(view)
            }
            matchStateHeaderViewType -> {
                val view: View =
                    inflater.inflate(R.layout.adapter_match_state_header_layout, parent, false)
                GalveRexMatchStateViewHolder(view)
            }
            competitionTypeViewType -> {
                val view: View =
                    inflater.inflate(R.layout.adapter_competition_type_item, parent, false)
                GalveRexCompetitionType(view)
            }
            tableViewType -> {
                val view: View =
                    inflater.inflate(R.layout.adapter_event_detail_filter, parent, false)
                GalveRexTableViewHolder(view)
            }
            // Series and continent kinds inflate the same layout as the match state kind, and any
            // other kind, including 7, gets the blank holder.
            seriesViewType -> {
                val view: View =
                    inflater.inflate(R.layout.adapter_match_state_header_layout, parent, false)
                GalveRexMatchStateViewHolder(view)
            }
            continentViewType -> {
                val view: View =
                    inflater.inflate(R.layout.adapter_match_state_header_layout, parent, false)
                GalveRexMatchStateViewHolder(view)
            }
            else -> {
                val view: View = inflater.inflate(R.layout.adapter_normal_player, parent, false)
                BlankViewHolder(view)
            }
        }
    }

    /**
     * This call does not clear selectedFilters, so entries from an earlier call stay, and a null
     * map adds nothing. It makes no notify call, so rows already drawn are not refreshed.
     */
    fun setData(
        dataList: ArrayList<EventsFilterModel>?,
        alreadySelectedItemsMap: HashMap<String?, EventsFilterModel?>?,
        colorCode: String?
    ) {
        this.dataList = dataList
        this.alreadySelectedItems = alreadySelectedItemsMap
        this.colorCode = colorCode
        var model = EventsFilterModel()
        if (alreadySelectedItems != null) {
            alreadySelectedItems?.let {
                // Previously selected items are stored again, keyed by their label
                for ((k) in it) {
                    // Each entry is keyed again by its value's label, so {"x" -> model labelled
                    // "Live"} becomes selectedFilters["Live"], and an entry whose value is null
                    // gets a null key.
                    selectedFilters[alreadySelectedItemsMap?.get(
                        k
                    )?.label] = alreadySelectedItems?.get(k)
                }
            }

        }
    }

    /**
     * Matched by index with colors to form a colour state list: unchecked, checked, then the empty
     * set, which matches any other state.
     */
    var states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
    )
    /**
     * Grey for unchecked and for the default, green for checked, one for each entry of states.
     */
    var colors = intArrayOf(
        Color.parseColor("#747474"),
        Color.parseColor("#007f42"),
        Color.parseColor("#747474")
    )

    /**
     * Copies newList into a fresh ArrayList without its null entries, so later changes to newList
     * don't reach the adapter. selectedFilters is kept, and notifyDataSetChanged rebinds every
     * row.
     */
    fun updateList(newList: List<EventsFilterModel?>) {
        dataList = ArrayList()
        dataList?.addAll(newList.filterNotNull())
        notifyDataSetChanged()
    }
}
