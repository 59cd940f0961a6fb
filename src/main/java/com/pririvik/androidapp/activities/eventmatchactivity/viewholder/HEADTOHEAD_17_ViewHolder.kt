/*
 * Caches three score labels of a head-to-head row. Its ids match those of HEADTOHEAD_14ViewHolder,
 * so the same binding steps fill either holder.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class HEADTOHEAD_17_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvFirstPlayerScore = view.findViewById<TextView>(R.id.tvFirstPlayerScore)
    val tvComponentScore = view.findViewById<TextView>(R.id.tvComponentScore)
    val tvSecondPlayerScore = view.findViewById<TextView>(R.id.tvSecondPlayerScore)
}
