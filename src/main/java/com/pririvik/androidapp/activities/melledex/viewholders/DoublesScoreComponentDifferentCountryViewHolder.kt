/*
 * Holds a doubles score row with two flags, two last names, a total and seven per-game scores.
 * Each view is looked up once, at construction, so a recycled holder is rebound without searching
 * again. The name, total and score ids equal those of the same-country score holder, which differs
 * only in its flag lookup.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class DoublesScoreComponentDifferentCountryViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The rank uses team_rank, not the groupStanding position id that the standing holders read.
     */
    var teamRank = view.findViewById<TextView>(R.id.team_rank)

    var firstTeamCountryFlag = view.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagOne)
    var secondTeamCountryFlag = view.findViewById<ImageView>(R.id.groupStanding_tvTeamFlagTwo)


    var firstTeam_lastName = view.findViewById<TextView>(R.id.playerProfile_tvPlayerSecondName)
    var secondTeam_lastName = view.findViewById<TextView>(R.id.secondTeam_tvPlayerSecondName)

    var totalPoints = view.findViewById<TextView>(R.id.playerProfile_tvPlayerTotalNumberRanking)
    /**
     * Exactly seven game slots exist; showing more games needs a new field and a matching layout
     * id.
     */
    var firstGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer1NumberRanking)
    var secondGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer2NumberRanking)
    var thirdGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer3NumberRanking)
    var fourthGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer4NumberRanking)
    var fifthGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer5NumberRanking)
    var sixthGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer6NumberRanking)
    var seventhGameScore = view.findViewById<TextView>(R.id.playerProfile_tvPlayer7NumberRanking)

}
