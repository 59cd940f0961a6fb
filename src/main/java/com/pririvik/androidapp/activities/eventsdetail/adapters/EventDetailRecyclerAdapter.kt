/*
 * Lays out an event detail screen as fixed sections chosen by position: row 0 is a featured block,
 * row 1 a calendar, row 2 a matches tab area and every later row a blank placeholder. The row
 * count is the length of the Int list passed to setData; only its size matters to the shown
 * methods. onCreateViewHolder turns each view type back into its own layout and holder.
 */
package com.pririvik.androidapp.activities.eventsdetail.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.viewholder.CalenderEventDetailViewHolder
import com.pririvik.androidapp.activities.eventsdetail.viewholder.DefaultEventDetailViewHolder
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.playerprofile.fragments.SingleDoubleTabFragment
import com.pririvik.androidapp.activities.playerprofile.viewholders.MatchesViewHolder

class EventDetailRecyclerAdapter(
    val context: Context,
    val iAdapterClicked: IAdapterClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for every position from 3 on; with five items the types come out 0, 1, 2, 3, 3.
     */
    private val blankViewType = 3
    private var layoutContext: Context? = context
    private var clickListener: IAdapterClicked? = iAdapterClicked
    private var items: ArrayList<Int>? = null
    var singlesFragment: SingleDoubleTabFragment? = null
    var doublesFragment: SingleDoubleTabFragment? = null
    private val calendarViewType = 1
    private val matchesViewType = 2
    override fun getItemCount(): Int {
        // Needs a non-null list from setData before the RecyclerView asks, since the !! throws
        // while items is null. A two-item list shows only the featured and calendar rows.
        return items?.size!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                //"Featured Match"
                0
            }
            position == 1 -> {
                //"Calendar"
                calendarViewType
            }
            position == 2 -> {
                //"All Match"
                matchesViewType
            }
            else -> blankViewType
        }
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(layoutContext)
        // Type 0 is the featured section, written as a literal rather than a named field like the
        // other types.
        return if (viewType == 0) {
            val view: View =
                inflater.inflate(R.layout.adapter_events_detail_featured, parent, false)
            DefaultEventDetailViewHolder(view)
        } else if (viewType == calendarViewType) {
            val view: View =
                inflater.inflate(R.layout.adapter_events_detail_calender, parent, false)
            CalenderEventDetailViewHolder(view)
        } else if (viewType == matchesViewType) {
            val view: View =
                inflater.inflate(R.layout.component_matches_tab_layout, parent, false)
            MatchesViewHolder(view)
        } else {
            val view: View = inflater.inflate(R.layout.latest_blank, parent, false)
            DefaultViewHolder(view)
        }
    }

     fun setData(dataList: ArrayList<Int>?) {
        // Replaces the reference only and sends no change notification.
        items = dataList
    }
}
