/*
 * Caches the views of a doubles score row: two teams of two players, each player with first name,
 * second name and country flag, and each team with a ranking or total and seven game cells. The
 * views are looked up once when the holder is built and then reused each time the adapter binds a
 * new match to the row. Game cells are numbered 1 to 7 for each team, so firstPlayerGameN of the
 * first team lines up with secondTeamGameN of the second.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class DoublesScoreViewHolder (view: View) : RecyclerView.ViewHolder(view) {

    // Second team players
    val tvSecondTeam_firstPlayerFirstName = view.findViewById<TextView>(R.id.tvSecondTeam_FirstPlayer_firstName)
    val tvSecondTeam_firstPlayerLastName = view.findViewById<TextView>(R.id.tvSecondTeam_FirstPlayer_secondName)
    val ivSecondTeam_firstPlayerCountry = view.findViewById<ImageView>(R.id.ivSecondTeam_FirstPlayerCountry)
    val tvSecondTeam_secondPlayerFirstName = view.findViewById<TextView>(R.id.tvSecondTeam_SecondPlayer_firstName)
    val tvSecondTeam_secondPlayerLastName = view.findViewById<TextView>(R.id.tvSecondTeam_SecondPlayer_secondName)
    val ivSecondTeam_secondPlayerCountry = view.findViewById<ImageView>(R.id.ivSecondTeam_SecondPlayerCountry)
    val tvSecondTeamRanking = view.findViewById<TextView>(R.id.tvSecondTeamRanking)
    val tvSecondTeamTotalWin = view.findViewById<TextView>(R.id.tvSecondPlayerTotalWin)
    /**
     * Seven cells are fixed for each team; a match with fewer games leaves later cells for the
     * binder to clear or hide, since a recycled row keeps the text from its last bind.
     */
    val secondTeamGame1 = view.findViewById<TextView>(R.id.tvSecondTeamGame1)
    val secondTeamGame2 = view.findViewById<TextView>(R.id.tvSecondTeamGame2)
    val secondTeamGame3 = view.findViewById<TextView>(R.id.tvSecondTeamGame3)
    val secondTeamGame4 = view.findViewById<TextView>(R.id.tvSecondTeamGame4)
    val secondTeamGame5 = view.findViewById<TextView>(R.id.tvSecondTeamGame5)
    val secondTeamGame6 = view.findViewById<TextView>(R.id.tvSecondTeamGame6)
    val secondTeamGame7 = view.findViewById<TextView>(R.id.tvSecondTeamGame7)


    //Player Team
    val tvPlayersRanking = view.findViewById<TextView>(R.id.tvPlayersRanking)

    val ivFirstTeam_firstPlayerCountry = view.findViewById<ImageView>(R.id.ivFirstPlayerCountry)
    val tvFirstTeam_FirstPlayer_firstName = view.findViewById<TextView>(R.id.tvFirstPlayer_firstName)
    /**
     * These second-name views are typed AppCompatTextView, a TextView subclass, so they take the
     * same text calls as the TextView fields.
     */
    val tvFirstTeam_FirstPlayer_secondName =
        view.findViewById<AppCompatTextView>(R.id.tvFirstPlayer_secondName)

    val ivFirstTeam_SecondPlayerCountry = view.findViewById<ImageView>(R.id.ivSecondPlayerCountry)
    val tvFirstTeam_SecondPlayer_firstName =
        view.findViewById<TextView>(R.id.tvSecondPlayer_firstName)
    val tvFirstTeam_secondPlayer_secondName =
        view.findViewById<AppCompatTextView>(R.id.tvSecondPlayer_secondName)

    /**
     * Pairs with tvSecondTeamTotalWin above to give the two team totals.
     */
    val tvFirstTeamTotalWin = view.findViewById<TextView>(R.id.tvTotalWin)
    val firstPlayerGame1 = view.findViewById<TextView>(R.id.playerGame1)
    val firstPlayerGame2 = view.findViewById<TextView>(R.id.playerGame2)
    val firstPlayerGame3 = view.findViewById<TextView>(R.id.playerGame3)
    val firstPlayerGame4 = view.findViewById<TextView>(R.id.playerGame4)
    val firstPlayerGame5 = view.findViewById<TextView>(R.id.playerGame5)
    val firstPlayerGame6 = view.findViewById<TextView>(R.id.playerGame6)
    val firstPlayerGame7 = view.findViewById<TextView>(R.id.playerGame7)
}
