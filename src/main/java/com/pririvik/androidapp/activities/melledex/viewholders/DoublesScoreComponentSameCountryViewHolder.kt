/*
 * Holds a doubles score row with one flag, two last names, a total and seven per-game scores. They
 * are resolved once, when the holder is built, so recycled rows rebind without new lookups. A null
 * field means the inflated layout lacks that id.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class DoublesScoreComponentSameCountryViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    var teamRank = view.findViewById<TextView>(R.id.team_rank)

    /**
     * This flag id is neither of the groupStanding flag ids, so this holder needs a different
     * layout from the two-flag score row.
     */
    var teamCountryFlag = view.findViewById<ImageView>(R.id.playerProfile_ivCountryRepresentingRanking)


    var firstTeam_lastName = view.findViewById<TextView>(R.id.playerProfile_tvPlayerSecondName)
    var secondTeam_lastName = view.findViewById<TextView>(R.id.secondTeam_tvPlayerSecondName)

    var totalPoints = view.findViewById<TextView>(R.id.playerProfile_tvPlayerTotalNumberRanking)
    var firstGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer1NumberRanking)
    var secondGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer2NumberRanking)
    var thirdGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer3NumberRanking)
    var fourthGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer4NumberRanking)
    var fifthGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer5NumberRanking)
    var sixthGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer6NumberRanking)
    var seventhGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer7NumberRanking)

}
