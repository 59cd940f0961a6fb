/*
 * Builds a RecyclerView of continents in which header items use a header layout and all other
 * items use a normal continent layout. setData supplies the list, and getItemViewType and
 * onCreateViewHolder both key on isHeaderItem, so each row gets the matching holder.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.continentsdto.ContinentsDTO
import com.pririvik.androidapp.activities.homeactivity.listeners.OnFilterContinentSelected
import com.pririvik.androidapp.activities.homeactivity.viewholders.continentviewholders.ContinentHeaderViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.continentviewholders.ContinentNormalViewHolder

class FilterContinentAdapter(
    val context: Context,
    val filterContinentSelected: OnFilterContinentSelected,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var continents: ArrayList<ContinentsDTO>? = null
    private val normalViewType = 1

    override fun getItemViewType(position: Int): Int {
        // A null isHeaderItem counts as a normal row of type 1.
        return if (continents?.get(position)?.isHeaderItem == true) 0 else normalViewType
    }

    override fun getItemCount(): Int {
        // Throws until setData supplies a non-null list.
        return continents!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same header test as getItemViewType, which keeps these casts in step with the
        // holders that onCreateViewHolder built.
        if (continents?.get(position)?.isHeaderItem == true) {
            val viewHolder: ContinentHeaderViewHolder = holder as ContinentHeaderViewHolder
        } else {
            val viewHolder: ContinentNormalViewHolder = holder as ContinentNormalViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var layout: View
        val inflater = LayoutInflater.from(context)
        if (viewType == 0) {
            layout = inflater.inflate(R.layout.countries_header_view_holder, parent, false)
            return ContinentHeaderViewHolder(layout)
        }
        layout = inflater.inflate(R.layout.adapter_players_continent, parent, false)
        return ContinentNormalViewHolder(layout)
    }

    /**
     * Only replaces the list and does not notify the RecyclerView.
     */
    fun setData(dataList: ArrayList<ContinentsDTO>?) {
        continents = dataList
    }
}
