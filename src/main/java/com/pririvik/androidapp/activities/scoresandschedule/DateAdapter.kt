/*
 * Feeds a RecyclerView with a dropdown of dates, one row per EventsDates entry. setData stores the
 * list and a colour string, and onCreateViewHolder inflates a date row. onBindViewHolder then
 * styles each row by its position, tints it with that colour and attaches a
 * CalendarItemClickListener built from this adapter and the position.
 */
package com.pririvik.androidapp.activities.scoresandschedule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.listeners.OnCalendarItemSelected
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDates
import com.pririvik.androidapp.activities.eventsdetail.viewholder.CalenderDateViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import app.aldavik.listeners.CalendarItemClickListener

import java.util.ArrayList

class DateAdapter(val context: Context, val onCalendarItemSelected: OnCalendarItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewTypeCount = 1

    private var inflaterContext: Context? = null
    var calendarListener: OnCalendarItemSelected? = null
    /**
     * Null until setData is called, and while it is null getItemCount returns 0.
     */
    private var dates: ArrayList<EventsDates>? = null
    private var colorCode:String?=null

    init {
        this.inflaterContext = context
        this.calendarListener = onCalendarItemSelected
        this.dates = dates

    }

    /**
     * Every position reports type 0, so onCreateViewHolder takes the date-row branch and the cast
     * to CalenderDateViewHolder in onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return if (dates == null) {
            0
        } else {
            dates!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Rows without formatted text are left blank, with no click listener.
        if (dates?.get(position)?.formatted != null) {
            val calenderHolder = holder as CalenderDateViewHolder
            calenderHolder.calenderDate.setText(dates?.get(position)?.formatted)
            // Color.parseColor throws on a malformed colour string, so setData must supply a valid
            // one, for example "#FF8800", before any row with text is bound.
            calenderHolder.calenderDate.setTextColor(Color.parseColor(colorCode))

            // With three dates, row 0 gets the top background and chevron, row 1 the normal one
            // and row 2 the bottom one; a single date is styled as row 0.
            if(position == 0){
                calenderHolder.calenderDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.chevron_up_orange,0)
                // Index 2 of getCompoundDrawables is the right-hand drawable just set, so only the
                // chevron is tinted.
                var drawables : Array<out Drawable> = calenderHolder.calenderDate.getCompoundDrawables()
                drawables[2].setTint(Color.parseColor(colorCode))

                calenderHolder.dateBackground.setBackgroundResource(R.drawable.date_dropdown_background_top)
            }else if(position == dates!!.size-1){
                calenderHolder.dateBackground.setBackgroundResource(R.drawable.date_dropdown_background_bottom)

                calenderHolder.calenderDate.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }else{
                calenderHolder.dateBackground.setBackgroundResource(R.drawable.date_dropdown_background_normal)

                calenderHolder.calenderDate.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
            holder.itemView.setOnClickListener(CalendarItemClickListener(this, position))
        } else {
            // Recycled rows keep their old text, drawable, background and listener, so each one is
            // reset here.
            val calenderHolder = holder as CalenderDateViewHolder
            calenderHolder.calenderDate.setText("")
            calenderHolder.calenderDate.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            calenderHolder.dateBackground.setBackgroundResource(0)
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(inflaterContext!!)
        when (viewType) {
            0-> {
                run {
                    val v1 = layoutInflater.inflate(R.layout.dates_layout, viewGroup, false)
                    return CalenderDateViewHolder(v1)
                }
            }
        }
        var v1: View = layoutInflater.inflate(R.layout.latest_blank, viewGroup, false)
        return DefaultViewHolder(v1)

    }

    /**
     * Keeps the list by reference and does not notify the RecyclerView, so the caller must trigger
     * a refresh after calling this.
     */
    fun setData(dataList: ArrayList<EventsDates>?,colorCode:String?) {
        dates = dataList
        this.colorCode = colorCode
    }
}
