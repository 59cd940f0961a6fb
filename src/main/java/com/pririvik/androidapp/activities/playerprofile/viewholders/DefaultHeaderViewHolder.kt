/*
 * Caches the child views of a player profile header row so a RecyclerView adapter can fill them
 * without searching the layout again on each bind. Every lookup runs once, in the constructor,
 * against the row view passed in, and each field keeps the result for the holder's lifetime. The
 * header covers a single player's image, name and country, the last and next match blocks, and a
 * doubles view with two players. A field whose id is missing from the inflated layout holds null,
 * and the failure shows only when that field is used, not here.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class DefaultHeaderViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The match containers are typed as plain View, so callers can change their visibility or
     * listeners but cannot set text on them without a cast.
     */
    var layoutNextMatch = view.findViewById<View>(R.id.playerProfile_nextMatch)
    var layoutLastMatch = view.findViewById<View>(R.id.playerProfile_lastMatch)
    var ivPlayerImage = view.findViewById<ImageView>(R.id.playerProfile_ivPlayerImage)
    var tvBack = view.findViewById<TextView>(R.id.playerProfile_tvBack)
    var tvRankings = view.findViewById<TextView>(R.id.playerProfile_tvRankings)
    var tvTotalNumber = view.findViewById<TextView>(R.id.playerProfile_tvTotalNumber)
    var tvFavorite = view.findViewById<TextView>(R.id.playerProfile_tvFavorite)
    var ivCountryRepresenting = view.findViewById<ImageView>(R.id.playerProfile_ivCountryRepresenting)
    var tvCountryRepresenting = view.findViewById<TextView>(R.id.playerProfile_tvCountryRepresenting)
    var tvPlayerFirstName = view.findViewById<TextView>(R.id.playerProfile_tvPlayerFirstName)
    var tvPlayerLastName = view.findViewById<TextView>(R.id.playerProfile_tvPlayerLastName)
    var tvLastMatchInfo = view.findViewById<TextView>(R.id.playerProfile_tvMatchInfo)
    var tvLastMatchTitle = view.findViewById<TextView>(R.id.playerProfile_tvLastMatchTitle)
    var tvLastMatchDate = view.findViewById<TextView>(R.id.playerProfile_tvLastMatchDate)
    var tvLastMatchOpponent = view.findViewById<TextView>(R.id.playerProfile_tvLastMatchOpponent)
    var tvLastMatchWonOrLose = view.findViewById<TextView>(R.id.playerProfile_tvLastMatchWonOrLose)
    var tvLastMatchWonOrLoseScore = view.findViewById<TextView>(R.id.playerProfile_tvLastMatchWonOrLoseScore)
    var ivWinLossState = view.findViewById<ImageView>(R.id.ivWinLossState)
    var tvNextMatchTitle = view.findViewById<TextView>(R.id.playerProfile_tvNextMatchTitle)
    var tvNextMatchDate = view.findViewById<TextView>(R.id.playerProfile_tvNextMatchDate)
    var tvNextMatchOpponent = view.findViewById<TextView>(R.id.playerProfile_tvNextMatchOpponent)
    var tvNextMatchInfo = view.findViewById<TextView>(R.id.playerProfile_tvMatchInfo)
    var tvBioAndStatsDetails = view.findViewById<TextView>(R.id.playerProfile_tvBioStatsMatchups)

    //Doubles Player
    val doubles_firstPlayerCountry = view.findViewById<ImageView>(R.id.ivDoubles_firstPlayerCountry)
    /**
     * The doubles fields mirror the single-player ones, with one set per partner, and are val,
     * unlike the var fields above, so they cannot be reassigned after construction.
     */
    val doubles_firstPlayerCountryCode = view.findViewById<TextView>(R.id.tv_firstPlayerCountryCode)
    val doubles_firstPlayerFirstName = view.findViewById<TextView>(R.id.tvFirstPlayer_firstName)
    val doubles_firstPlayerLastName = view.findViewById<TextView>(R.id.tvFirstPlayer_lastName)
    val doubles_secondPlayerCountry = view.findViewById<ImageView>(R.id.ivDoubles_secondPlayerCountry)
    val doubles_secondPlayerCountryCode = view.findViewById<TextView>(R.id.tv_secondPlayerCountryCode)
    val doubles_secondPlayerFirstName = view.findViewById<TextView>(R.id.tvsecondPlayer_firstName)
    val doubles_secondPlayerLastName = view.findViewById<TextView>(R.id.tvsecondPlayer_lastName)
    /**
     * Single and doubles containers, both for the name block and for the picture, are held side by
     * side, so either member of each pair can be shown or hidden through this holder.
     */
    val layoutSinglePlayer = view.findViewById<View>(R.id.layoutSinglePlayer)
    val layoutDoublesPlayer = view.findViewById<View>(R.id.layoutDoublesPlayer)
    val layoutSinglePicture = view.findViewById<View>(R.id.componentSinglePlayer)
    val layoutDoublesPicture = view.findViewById<View>(R.id.componentDoublesPlayers)
    val doublesIVFirstPlayerImage_ = view.findViewById<ImageView>(R.id.ivFirstPlayerImage)
    val doublesIVSecondPlayerImage = view.findViewById<ImageView>(R.id.ivSecondPlayerImage)
    /**
     * The view under this id must be a ConstraintLayout, because the typed lookup casts its result
     * to that class.
     */
    val shareBtn = view.findViewById<ConstraintLayout>(R.id.shareBtn)
}
