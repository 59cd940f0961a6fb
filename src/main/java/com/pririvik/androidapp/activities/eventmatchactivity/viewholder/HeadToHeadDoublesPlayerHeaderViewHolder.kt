/*
 * Caches the name label and country image of both players on both teams in a doubles head-to-head
 * header. That is eight views, each looked up once when the holder is built.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class HeadToHeadDoublesPlayerHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The property names say First and Second where the layout ids say 1st and 2nd, so renaming
     * one side means updating the other to match.
     */
    val tvFirstTeamFirstPlayerName = view.findViewById<TextView>(R.id.tvFirstTeam1stPlayerName)
    val tvFistTeamSecondPlayerName = view.findViewById<TextView>(R.id.tvFirstTeam2ndPlayerName)
    val ivFirstTeamFirstPlayerCountry =
        view.findViewById<ImageView>(R.id.ivFirstTeam1stPlayerCountry)
    val ivFirstTeamSecondPlayerCountry =
        view.findViewById<ImageView>(R.id.ivFirstTeam2ndPlayerCountry)

    /**
     * The second-team group mirrors the first-team group above, id for id.
     */
    val tvSecondTeamFirstPlayerName = view.findViewById<TextView>(R.id.tvSecondTeam1stPlayerName)
    val tvSecondTeamSecondPlayerName = view.findViewById<TextView>(R.id.tvSecondTeam2ndPlayerName)
    val ivSecondTeamFirstPlayerCountry =
        view.findViewById<ImageView>(R.id.ivSecondTeam1stPlayerCountry)
    val ivSecondTeamSecondPlayerCountry =
        view.findViewById<ImageView>(R.id.ivSecondTeam2ndPlayerCountry)
}
