/*
 * Holds one date row's views for a RecyclerView, looking up its date text view and background
 * layout once when the holder is built.
 */
package com.pririvik.androidapp.activities.eventsdetail.viewholder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class CalenderDateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var calenderDate = view.findViewById<TextView>(R.id.eventDetail_tvFilterDate)
    var dateBackground = view.findViewById<ConstraintLayout>(R.id.date_background)
}
