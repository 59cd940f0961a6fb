/*
 * Holds a single-team standing row with rank, flag, name, result, points and qualifier views, each
 * found once when the holder is built; a missing id leaves that field null.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class GroupParticipantViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    var tvRankTeamFirst = view.findViewById<TextView>(R.id.groupStanding_tvTeamPosOne)
    var flagTeamFirst = view.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagOne)
    /**
     * One name view with its own id, where the doubles holders read two.
     */
    var tvTeamFirstName = view.findViewById<TextView>(R.id.groupStanding_tvTeamNameOne)
    var tvTeamFirstRes = view.findViewById<TextView>(R.id.groupStanding_tvTeamOneRes)
    var tvTeamFirstPts = view.findViewById<TextView>(R.id.groupStanding_tvTeamOnePts)
    var tvTeamFirstQualifier = view.findViewById<TextView>(R.id.groupStanding_tvTeamOneQualifier)
}
