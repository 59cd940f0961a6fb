/*
 * Caches the time, table and results-button views of a table row, plus two strings for the bound
 * match.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class TableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvTime = itemView.findViewById<TextView>(R.id.teamMatches_tvTime)
    val tvTable = itemView.findViewById<TextView>(R.id.teamMatches_tvTable)
    val resultBtn = itemView.findViewById<Button>(R.id.teamMatches_btnResults)
    /**
     * Both strings start empty and keep the last bound value until they are reassigned.
     */
    var teamMatchID = ""
    var matchDate = ""
}
