/*
 * Caches both players' name labels and country images for a head-to-head row, so binding code can
 * fill either side.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class H2HPlayerNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * All four lookups run once, when the holder is built, and each later bind reuses these
     * references instead of searching the view tree again.
     */
    val ivFirstPlayerCountry = view.findViewById<ImageView>(R.id.ivFirstPlayerCountry)
    val tvFirstPlayerName = view.findViewById<TextView>(R.id.tvFirstPlayerName)
    val ivSecondPlayerCountry = view.findViewById<ImageView>(R.id.ivSecondPlayerCountry)
    val tvSecondPlayerName = view.findViewById<TextView>(R.id.tvSecondPlayerName)
}
