/*
 * Holds the three text views of one table row, found once when the holder is made; tvCountryCity
 * reads the view with id tvCity.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class TablesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvTable: TextView = view.findViewById(R.id.tvTable)
    val tvPlace: TextView = view.findViewById(R.id.tvPlace)
    val tvCountryCity: TextView = view.findViewById(R.id.tvCity)
}
