/*
 * Caches the views of a singles match header: a title and subtitle, plus a rank, gradient
 * background, flag, country name, first name and last name for each side. Each lookup runs once
 * when the holder is built.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MatchHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The title comes from a tvTitle id, unlike MatchDoublesHeaderViewHolder, while the subtitle
     * uses the same tvLabelMatchType id.
     */
    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    val tvSubTitle = view.findViewById<TextView>(R.id.tvLabelMatchType)
    val tvFirstTeamRank = view.findViewById<TextView>(R.id.tvFirstPlayerNumber)
    /**
     * Both gradient backgrounds are typed as ImageView here, whereas the doubles header types them
     * as a plain View.
     */
    val ivFirstTeamImage = view.findViewById<ImageView>(R.id.ivBackgroundFirstGradientImage)
    val ivFirstTeamFirstPlayerCountryFlag = view.findViewById<ImageView>(R.id.tvFirstPlayerCountryFlag)
    val tvFirstTeamCountryName = view.findViewById<TextView>(R.id.tvFirstPlayerCountryName)
    val tvFirstTeamPlayerFirstName = view.findViewById<TextView>(R.id.tvPlayerFirstPlayerFirstName)
    val tvFirstTeamPlayerLastName = view.findViewById<TextView>(R.id.tvPlayerFirstPlayerSecondName)
    val tvSecondTeamRank = view.findViewById<TextView>(R.id.tvSecondPlayerNumber)
    val ivSecondTeamImage = view.findViewById<ImageView>(R.id.ivBackgroundSecondGradientImage)
    val ivSecondTeamFirstPlayerCountryFlag = view.findViewById<ImageView>(R.id.tvSecondPlayerCountryFlag)
    /**
     * The country name for the second side is named after the player, while the fields around it
     * use the team naming.
     */
    val tvSecondPlayerCountryName = view.findViewById<TextView>(R.id.tvSecondPlayerCountryName)
    val tvSecondTeamFirstName = view.findViewById<TextView>(R.id.tvPlayerSecondPlayerFirstName)
    val tvSecondTeamLastName = view.findViewById<TextView>(R.id.tvPlayerSecondPlayerSecondName)
}
