/*
 * Caches the child views of one scores row that compares two sides. Each side has a ranking
 * number, a country image, first and last name, a total and seven per-game cells. All lookups run
 * once in the constructor, so the code that binds a row only assigns text and images to these
 * properties, and the inflated layout must contain every id used here.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

/**
 * Each property is declared non-null, so a findViewById that returns null throws while the holder
 * is being built rather than later during binding.
 */
class ScoresViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val firstTeam_playerRankingNumber: TextView = view.findViewById(R.id.playerProfile_tvRankingNumber)
    val firstTeam_ivPlayerCountry: ImageView = view.findViewById(R.id.playerProfile_ivCountryRepresentingRanking)
    val firstTeam_playerFirstname: AppCompatTextView = view.findViewById(R.id.playerProfile_tvPlayerFirstName)
    val firstTeam_playerLastname: TextView = view.findViewById(R.id.playerProfile_tvPlayerSecondName)
    val firstTeam_totalGames: TextView = view.findViewById(R.id.playerProfile_tvPlayerTotalNumberRanking)
    /**
     * Game cells are declared from 7 down to 1, and the number in each name matches the number in
     * its id.
     */
    val firstTeam_game7: TextView = view.findViewById(R.id.playerProfile_tvPlayer7NumberRanking)
    val firstTeam_game6: TextView = view.findViewById(R.id.playerProfile_tvPlayer6NumberRanking)
    val firstTeam_game5: TextView = view.findViewById(R.id.playerProfile_tvPlayer5NumberRanking)
    val firstTeam_game4: TextView = view.findViewById(R.id.playerProfile_tvPlayer4NumberRanking)
    val firstTeam_game3: TextView = view.findViewById(R.id.playerProfile_tvPlayer3NumberRanking)
    val firstTeam_game2: TextView = view.findViewById(R.id.playerProfile_tvPlayer2NumberRanking)
    val firstTeam_game1: TextView = view.findViewById(R.id.playerProfile_tvPlayer1NumberRanking)

    /**
     * Second-side ids follow a different naming scheme from the first side's playerProfile_ ids,
     * yet both sets must exist in the same row layout.
     */
    val secondTeam_playerRankingNumber: TextView = view.findViewById(R.id.tvSecondTeamRanking)
    val secondTeam_ivPlayerCountry: ImageView = view.findViewById(R.id.ivSecondTeamCountry)
    val secondTeam_playerFirstname: TextView = view.findViewById(R.id.tvSecondTeamPlayerFirstName)
    val secondTeam_playerLastname: TextView = view.findViewById(R.id.tvSecondTeamPlayerLastName)
    val secondTeam_totalGames: TextView = view.findViewById(R.id.tvSecondTeamTotalWins)
    val secondTeam_game7: TextView = view.findViewById(R.id.tvSecondTeam_game7)
    val secondTeam_game6: TextView = view.findViewById(R.id.tvSecondTeam_game6)
    val secondTeam_game5: TextView = view.findViewById(R.id.tvSecondTeam_game5)
    val secondTeam_game4: TextView = view.findViewById(R.id.tvSecondTeam_game4)
    val secondTeam_game3: TextView = view.findViewById(R.id.tvSecondTeam_game3)
    val secondTeam_game2: TextView = view.findViewById(R.id.tvSecondTeam_game2)
    val secondTeam_game1: TextView = view.findViewById(R.id.tvSecondTeam_game1)

}
