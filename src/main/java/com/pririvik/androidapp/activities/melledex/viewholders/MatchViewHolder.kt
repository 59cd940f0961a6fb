/*
 * Holds the match-number label and the results button of one match row, found once at creation and
 * reused across binds.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val matchNumber = itemView.findViewById<TextView>(R.id.teamMatches_tvMatch)
    val resultBtn = itemView.findViewById<Button>(R.id.teamMatches_btnResults)
}
