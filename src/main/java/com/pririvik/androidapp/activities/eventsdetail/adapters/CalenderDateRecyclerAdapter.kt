/*
 * Shows the EventsDates list given to setData as tappable date rows, one per list item.
 * getItemViewType reports 0 for every position, so onCreateViewHolder always inflates the filter
 * layout into a CalenderDateViewHolder. onBindViewHolder then fills that holder with the item's
 * formatted text and a CalendarDateClickListener built from this adapter and the row's position.
 */
package com.pririvik.androidapp.activities.eventsdetail.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.eventsdetail.clicklisteners.CalendarDateClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.listeners.OnCalendarItemSelected
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDates
import com.pririvik.androidapp.activities.eventsdetail.viewholder.CalenderDateViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder

class CalenderDateRecyclerAdapter(val context: Context, val onCalendarItemSelected: OnCalendarItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewType: Int=1
    private var layoutContext: Context? = context
    var selectionListener: OnCalendarItemSelected? = onCalendarItemSelected
    private var dates: ArrayList<EventsDates>? = null

    override fun getItemCount(): Int {
        // Requires setData to have stored a non-null list first; while dates is null the !! throws
        // a NullPointerException, and an empty list gives zero rows.
        return dates?.size!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row with null formatted text shows no date and gets no click listener.
        if (dates?.get(position)?.formatted != null) {
            // The cast holds because getItemViewType returns 0 for every position, so each holder
            // comes from the CalenderDateViewHolder branch.
            val model = (holder as CalenderDateViewHolder)
            model.calenderDate.text = dates?.get(position)?.formatted
            holder.itemView.setOnClickListener(CalendarDateClickListener(
                this, position
            ))
        } else {
            (holder as CalenderDateViewHolder).calenderDate.text = ""
            // Holders are recycled, so clearing the listener keeps a blank row from carrying over
            // the click listener of a date row it showed before.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(layoutContext)
        return if (viewType == 0) {
            val view: View =
                inflater.inflate(
                    R.layout.adapter_events_detail_filter,
                    parent,
                    false
                )
            CalenderDateViewHolder(view)
        } else {
            val view: View = inflater.inflate(R.layout.latest_blank, parent, false)
            DefaultViewHolder(view)
        }
    }

     fun setData(dataList: ArrayList<EventsDates>?) {
        dates = dataList
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
