/*
 * Caches the single header label of a matches section, so each bind only has to set its text.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MatchesHeaderViewHolder(view: View) :
    RecyclerView.ViewHolder(view){
    val matchesHeaderText =
        itemView.findViewById<TextView>(R.id.groupDetails_tvTeamMatchesHeaderLabel)
}
