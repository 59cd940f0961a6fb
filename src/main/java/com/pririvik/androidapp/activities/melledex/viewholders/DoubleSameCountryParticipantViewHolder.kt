/*
 * Holds a standing row with one flag and two names. Each child view is resolved once, when the
 * holder is built, so rebinding reuses the cached references. A missing id leaves its field null.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class DoubleSameCountryParticipantViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    var tvRankTeamFirst = view.findViewById<TextView>(R.id.groupStanding_tvTeamPosOne)
    var flagTeamFirst = view.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagOne)
    /**
     * The name ids match those of the two-flag standing holder; only the second flag is dropped.
     */
    var teamNameOne = view.findViewById<TextView>(R.id.playerProfile_tvPlayerSecondName)
    var teamNameTwo = view.findViewById<TextView>(R.id.secondTeam_tvPlayerSecondName)
    var tvTeamFirstRes = view.findViewById<TextView>(R.id.groupStanding_tvTeamOneRes)
    var tvTeamFirstPts = view.findViewById<TextView>(R.id.groupStanding_tvTeamOnePts)
    var tvTeamFirstQualifier = view.findViewById<TextView>(R.id.groupStanding_tvTeamOneQualifier)
}
