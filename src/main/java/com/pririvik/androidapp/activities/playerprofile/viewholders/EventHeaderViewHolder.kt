/*
 * Holds the single header TextView of an event row, looked up once when the holder is built.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class EventHeaderViewHolder (view: View) : RecyclerView.ViewHolder(view) {
   val tvHeader = view.findViewById<TextView>(R.id.eventDetail_tvHeader)
}
