/*
 * Holds a standing row with two flags and two names. Every child view is looked up once, when the
 * holder is built, so an adapter that reuses the holder only writes into these fields. A lookup
 * yields null if the inflated layout lacks that id.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class DoubleDifferentCountryParticipantViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    var tvRankTeamFirst = view.findViewById<TextView>(R.id.groupStanding_tvTeamPosOne)
    var flagTeamFirst = view.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagOne)
    /**
     * The same-country standing holder does not have this second flag id.
     */
    var flagTeamSecond = view.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagTwo)
    var teamNameOne = view.findViewById<TextView>(R.id.playerProfile_tvPlayerSecondName)
    var teamNameTwo = view.findViewById<TextView>(R.id.secondTeam_tvPlayerSecondName)
    var tvTeamFirstRes = view.findViewById<TextView>(R.id.groupStanding_tvTeamOneRes)
    var tvTeamFirstPts = view.findViewById<TextView>(R.id.groupStanding_tvTeamOnePts)
    var tvTeamFirstQualifier = view.findViewById<TextView>(R.id.groupStanding_tvTeamOneQualifier)
}
