/*
 * Holds direct references to the views of one doubles score row, looked up once when the holder is
 * created so that rebinding a recycled row never searches the view tree again. Each view is
 * exposed as a public val for binding code to write into; the holder itself keeps no data and does
 * no formatting.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class ScoreDoublesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvfirstPlayerName: TextView = view.findViewById(R.id.tvPlayerTeam1stFirstName)
    val tvSecondPlayerName: TextView = view.findViewById(R.id.tvPlayerTeam2ndFirstName)
    val playerTotalGame: TextView = view.findViewById(R.id.tvGamesNumber)
    /**
     * The seven per-game fields are declared from 7 down to 1, and each one reads its own ranking
     * view id.
     */
    val playerGame7: TextView = view.findViewById(R.id.tvPlayer7NumberRanking)
    val playerGame6: TextView = view.findViewById(R.id.tvPlayer6NumberRanking)
    val playerGame5: TextView = view.findViewById(R.id.tvPlayer5NumberRanking)
    val playerGame4: TextView = view.findViewById(R.id.tvPlayer4NumberRanking)
    val playerGame3: TextView = view.findViewById(R.id.tvPlayer3NumberRanking)
    val playerGame2: TextView = view.findViewById(R.id.tvPlayer2NumberRanking)
    val playerGame1: TextView = view.findViewById(R.id.tvPlayer1NumberRanking)
    val tvRanking: TextView = view.findViewById(R.id.playerProfile_tv1stTeam1stRankingNumber)
    /**
     * Despite its tv prefix, this property holds an ImageView, so it takes an image rather than
     * text.
     */
    val tvPlayerCountry: ImageView = view.findViewById(R.id.playerProfile_iv1stTeam1stCountryRepresentingRanking)
    val indicator_a: ImageView = view.findViewById(R.id.indicator_a)
}
