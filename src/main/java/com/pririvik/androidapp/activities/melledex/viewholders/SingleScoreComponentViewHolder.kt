/*
 * Caches the views of one score row: rank, flag, two player names, a total and seven per-game
 * score labels. The lookups run once at construction, and binding code then fills them for each
 * position the recycled holder is bound to.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class SingleScoreComponentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var teamRank = itemView.findViewById<TextView>(R.id.team_rank)

    var teamCountryFlag =
        itemView.findViewById<ImageView>(R.id.playerProfile_ivCountryRepresentingRanking)

    var teamPlayerFirstName =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayerFirstName)

    var teamPlayerSecondName =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayerSecondName)

    var totalPoints =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayerTotalNumberRanking)

    /**
     * The game scores map in order to the ids numbered 1 to 7. A row with fewer games still holds
     * all seven views, so unused ones need clearing on bind, or they show a previous row's values.
     */
    var firstGameScore =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayer1NumberRanking)

    var secondGameScore =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayer2NumberRanking)

    var thirdGameScore =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayer3NumberRanking)

    var fourthGameScore =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayer4NumberRanking)

    var fifthGameScore =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayer5NumberRanking)

    var sixthGameScore =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayer6NumberRanking)

    var seventhGameScore =
        itemView.findViewById<TextView>(R.id.playerProfile_tvPlayer7NumberRanking)

}
