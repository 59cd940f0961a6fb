/*
 * Caches the views of one match-info card: event and match titles, a flag and country name for
 * each of two teams, a points label and a venue label.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class TeamsGroupMatchInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val eventName = itemView.findViewById<TextView>(R.id.tv_event_title)
    val matchName = itemView.findViewById<TextView>(R.id.tv_match_title)
    val countryFlagTeam1 = itemView.findViewById<ImageView>(R.id.iv_country_flag_team1)
    val countryFlagTeam2 = itemView.findViewById<ImageView>(R.id.iv_country_flag_team2)
    val countryNameTeam1 = itemView.findViewById<TextView>(R.id.tv_country_name_team1)
    val countryNameTeam2 = itemView.findViewById<TextView>(R.id.tv_country_name_team2)
    /**
     * Only one points view exists, and it is shared by the whole card rather than split per team.
     */
    val points = itemView.findViewById<TextView>(R.id.tv_points)
    val tableEventVenue = itemView.findViewById<TextView>(R.id.tv_table_event_venue)
}
