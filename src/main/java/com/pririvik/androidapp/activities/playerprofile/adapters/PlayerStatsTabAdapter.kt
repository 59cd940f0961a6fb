/*
 * Shows a list of player stat entries as stat boxes, each with a label, a value and an optional
 * second value. Data arrives through setData. The first row reports a different view type from the
 * rest, but every row inflates the same box layout.
 */
package com.pririvik.androidapp.activities.playerprofile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.playerprofile.models.PlayerStatsCustomModel

class PlayerStatsTabAdapter(val context: Context, val iAdapterClicked: IAdapterClicked): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val COLUMNS_1 = 1
    val COLUMNS_3 = 3
    private var layoutContext: Context? = context
    private var adapterListener: IAdapterClicked? = iAdapterClicked
    private var items: ArrayList<PlayerStatsCustomModel>? = null


    override fun getItemCount(): Int {
        // setData must run before the list asks for its count, or items is still null and this
        // throws.
        return this.items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            COLUMNS_1
        else
            COLUMNS_3
    }

    class StatsBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLabel = view.findViewById<TextView>(R.id.playerProfile_tvMatchEvent)
        val tvData = view.findViewById<TextView>(R.id.playerProfile_tvEventPercentage)
        val tvAdditionalData = view.findViewById<TextView>(R.id.playerProfile_tvTotalEvents)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StatsBoxViewHolder).tvLabel?.text = items?.get(position)?.label
        holder.tvData?.text =  items?.get(position)?.value
        if(items?.get(position)?.secondValue != null) {
            holder.tvAdditionalData.text = items?.get(position)?.secondValue
        } else {
            // This is cleared explicitly because holders are recycled, so a row without a second
            // value would otherwise keep an earlier row's text.
            holder.tvAdditionalData.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(layoutContext!!).inflate(R.layout.component_box_for_stats, parent, false)
        return StatsBoxViewHolder(view)
    }

    fun setData(dataList: ArrayList<PlayerStatsCustomModel>) {
        // Only the reference is stored and no change is signalled, so a caller must notify an
        // adapter that is already attached.
        this.items = dataList
    }
}
