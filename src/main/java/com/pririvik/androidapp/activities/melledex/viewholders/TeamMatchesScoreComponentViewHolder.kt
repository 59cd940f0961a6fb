/*
 * Caches the rank, flag, name and score views of one team row in a match score list. All four
 * references are val, found once when the holder is built and reused on every bind.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class TeamMatchesScoreComponentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val teamRank = itemView.findViewById<TextView>(R.id.teamMatches_tvTeamPosOne)
    val teamCountryFlag = itemView.findViewById<ImageView>(R.id.teamMatches_tvTeamFlagOne)
    val teamName = itemView.findViewById<TextView>(R.id.teamMatches_tvTeamNameOne)
    val teamScore = itemView.findViewById<TextView>(R.id.teamMatches_tvTeamOneResult)
}
