/*
 * Caches every view a doubles match header needs: a title and subtitle, a rank and gradient
 * background for each team, a flag and first and last name for each of the four players, and four
 * player photos. All lookups run once when the holder is built, and binding code reads these
 * fields to fill each side.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MatchDoublesHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The title comes from the tvLabelWorldTour id rather than the tvTitle id that
     * MatchHeaderViewHolder uses, so the doubles layout must define this id.
     */
    val tvTitle = view.findViewById<TextView>(R.id.tvLabelWorldTour)
    val tvSubTitle = view.findViewById<TextView>(R.id.tvLabelMatchType)

    val tvFirstTeamRank = view.findViewById<TextView>(R.id.tvFirstPlayerNumber)
    /**
     * Typed as a plain View rather than an ImageView, so callers can use only View members here;
     * the second team's background below has the same type.
     */
    val ivFirstTeamImage = view.findViewById<View>(R.id.ivBackgroundFirstGradientImage)
    /**
     * The flag images are looked up with ids that start with tv, even though they are ImageViews.
     */
    val ivFirstTeamFirstPlayerCountryFlag =
        view.findViewById<ImageView>(R.id.tvFirstTeamPlayer1stCountryFlag)
    val tvFirstTeamPlayerFirstName =
        view.findViewById<TextView>(R.id.tvPlayerFirstTeamPlayer1stFirstName)
    val tvFirstTeamPlayerLastName =
        view.findViewById<TextView>(R.id.tvPlayerFirstTeamPlayer1stSecondName)

    val ivFirstTeamSecondPlayerCountryFlag =
        view.findViewById<ImageView>(R.id.tvFirstTeamPlayer2ndCountryFlag)
    val tvFirstTeamSecondPlayerFirstName =
        view.findViewById<TextView>(R.id.tvPlayerFirstTeamPlayer2ndFirstName)
    val tvFirstTeamSecondPlayerLastName =
        view.findViewById<TextView>(R.id.tvPlayerFirstTeamPlayer2ndSecondName)

    /**
     * Four player photos: the ids with no suffix belong to the first team, and the ids ending in
     * _secondTeam belong to the second team.
     */
    val ivFirstTeam_firstPlayerImage = view.findViewById<ImageView>(R.id.ivFirstPlayer)
    val ivFirstTeam_secondPlayerImage = view.findViewById<ImageView>(R.id.ivSecondPlayer)
    val ivSecondTeam_firstPlayerImage = view.findViewById<ImageView>(R.id.ivFirstPlayer_secondTeam)
    val ivSecondTeam_secondPlayerImage = view.findViewById<ImageView>(R.id.ivSecondPlayer_secondTeam)

    val tvSecondTeamRank = view.findViewById<TextView>(R.id.tvSecondPlayerNumber)
    val ivSecondTeamImage = view.findViewById<View>(R.id.ivBackgroundSecondGradientImage)
    val ivSecondTeamFirstPlayerCountryFlag =
        view.findViewById<ImageView>(R.id.tvSecondTeamPlayer1stCountryFlag)
    val tvSecondTeamFirstName =
        view.findViewById<TextView>(R.id.tvPlayerSecondTeamPlayer1stFirstName)
    val tvSecondTeamLastName =
        view.findViewById<TextView>(R.id.tvPlayerSecondTeamPlayer1stSecondName)


    val ivSecondTeamSecondPlayerCountryFlag =
        view.findViewById<ImageView>(R.id.tvSecondTeamPlayer2ndCountryFlag)
    val tvSecondTeamSecondPlayerFirstName =
        view.findViewById<TextView>(R.id.tvPlayerSecondTeamPlayer2ndFirstName)
    val tvSecondTeamSecondPlayerLastName =
        view.findViewById<TextView>(R.id.tvPlayerSecondTeamPlayer2ndSecondName)

}
