/*
 * Caches the views of one player score row in public properties. Each is resolved with
 * findViewById once, when RecyclerView creates the holder, and is then reused on every rebind.
 * Besides the name, ranking and game cells, it exposes the row's root ConstraintLayout, so binding
 * code can change the row as a whole.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class ScoresPlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * If an id is missing from the inflated layout, or its view is of another type, this
     * initializer throws, so the holder cannot be built.
     */
    val playerLastname: TextView = view.findViewById(R.id.tvPlayerSecondName)
    val playerTotalGame: TextView = view.findViewById(R.id.tvGamesNumber)
    val playerGame7: TextView = view.findViewById(R.id.tvPlayer7NumberRanking)
    val playerGame6: TextView = view.findViewById(R.id.tvPlayer6NumberRanking)
    val playerGame5: TextView = view.findViewById(R.id.tvPlayer5NumberRanking)
    val playerGame4: TextView = view.findViewById(R.id.tvPlayer4NumberRanking)
    val playerGame3: TextView = view.findViewById(R.id.tvPlayer3NumberRanking)
    val playerGame2: TextView = view.findViewById(R.id.tvPlayer2NumberRanking)
    val playerGame1: TextView = view.findViewById(R.id.tvPlayer1NumberRanking)
    val tvRanking: TextView = view.findViewById(R.id.playerProfile_tv1stTeam1stRankingNumber)
    val ivPlayerCountry: ImageView = view.findViewById(R.id.playerProfile_iv1stTeam1stCountryRepresentingRanking)
    val indicator: ImageView = view.findViewById(R.id.indicator)
    val parentContainer: ConstraintLayout = view.findViewById(R.id.containerLayout)
}
