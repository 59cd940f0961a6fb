/*
 * Caches the views of one group-standings item: a group label and three fixed team slots, each
 * with rank, flag, name, result, points and qualifier views. All lookups run once, when the holder
 * is constructed from the inflated item view. RecyclerView reuses holders, so each slot must be
 * rewritten on every bind or it keeps the previous group's values.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class GroupsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every field is a var, so a reference can be swapped after construction. Each is a platform
     * type and is null if the inflated layout lacks that id.
     */
    var tvGroupLabel =
        itemView.findViewById<TextView>(R.id.melleDex_tvGroupHeaderLabel)
    var tvRankTeamFirst =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamPosOne)
    /**
     * Looked up as an ImageView, so a view of another type under this id fails the cast when the
     * holder is built.
     */
    var flagTeamFirst =
        itemView.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagOne)
    var tvTeamFirstName =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamNameOne)
    var tvTeamFirstRes =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamOneRes)
    var tvTeamFirstPts =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamOnePts)
    var tvTeamFirstQualifier =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamOneQualifier)



    var tvRankTeamSecond =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamPosTwo)
    var flagTeamSecond =
        itemView.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagTwo)
    var tvTeamSecondName =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamNameTwo)
    var tvTeamSecondRes =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamTwoRes)
    var tvTeamSecondPts =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamTwoPts)
    var tvTeamSecondQualifier =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamTwoQualifier)




    var tvRankTeamThird =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamPosThree)
    var flagTeamThird =
        itemView.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagThree)
    var tvTeamThirdName =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamNameThree)
    var tvTeamThirdRes =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamThreeRes)
    var tvTeamThirdPts =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamThreePts)
    var tvTeamThirdQualifier =
        itemView.findViewById<TextView>(R.id.groupStanding_tvTeamThreeQualifier)

}
