/*
 * Lists players categories and ticks the one whose label matches the user's stored preferred
 * category name. getItemViewType returns 0 for every position, so onCreateViewHolder always builds
 * a PlayersCategoriesViewHolder. setData must run before layout, because getItemCount
 * force-unwraps categories. Each bound row gets a PlayersCategoriesClickListener holding this
 * adapter and its position.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import app.adapter.listeners.PlayersCategoriesClickListener
import com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto.PlayersCategoriesData
import com.pririvik.androidapp.activities.homeactivity.listeners.OnCategoriesTapped
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.PlayersCategoriesViewHolder
import com.pririvik.androidapp.utils.PreferenceUtils

class PlayersCategoriesAdapter(val context: Context, val onCategoriesTapped: OnCategoriesTapped) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var categories: ArrayList<PlayersCategoriesData>? = null
    var layoutContext: Context? = context
    var preferredCategoryName: String? = ""

    init {
        // Sets the initial preferred name. onBindViewHolder reads it again on every bind.
        this.preferredCategoryName = PreferenceUtils.getUserPreferredPlayersCategoryName(context)
    }

    override fun getItemCount(): Int {
        return categories!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows whose isLabelItem is null are left unbound, so a recycled holder keeps its earlier
        // text and tick.
        if (categories?.get(position)?.isLabelItem != null) {
            val viewHolder = holder as PlayersCategoriesViewHolder
            // Reading the preference on each bind lets a changed preference show once the rows are
            // rebound.
            preferredCategoryName = PreferenceUtils.getUserPreferredPlayersCategoryName(layoutContext)
            viewHolder.tvFilterTitle.text = categories?.get(position)?.label
            // The match is exact and case-sensitive. If the preference is "All", a label "all"
            // gets no tick, and a null label matches only a null preference.
            if (categories?.get(position)?.label.equals(preferredCategoryName))
                viewHolder.ivTick.visibility = View.VISIBLE
            else
                viewHolder.ivTick.visibility = View.GONE

            viewHolder.tvFilterCode.text = categories?.get(position)?.code

            // The circle background is fetched from the constructor context on every bind.
            viewHolder.tvFilterCode?.background =
                    ContextCompat.getDrawable(context, R.drawable.event_code_circle)
            viewHolder.itemView.setOnClickListener(PlayersCategoriesClickListener(this, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layInflater = LayoutInflater.from(layoutContext)
        lateinit var viewHolder: RecyclerView.ViewHolder
        val view: View

        if (viewType == 0) {
            view = layInflater.inflate(R.layout.adapter_players_categories, parent, false)
            viewHolder = PlayersCategoriesViewHolder(view)

        } else {
            view = layInflater.inflate(R.layout.latest_blank, parent, false)
            viewHolder = DefaultViewHolder(view)

        }
        return viewHolder
    }

    /**
     * Stores the caller's list object without copying it and without notifying the RecyclerView.
     */
    fun setData(dataList: java.util.ArrayList<PlayersCategoriesData>) {
        this.categories = dataList

    }

    /**
     * Always returns 0, so the DefaultViewHolder branch in onCreateViewHolder is not reached
     * through this adapter's own view types.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
