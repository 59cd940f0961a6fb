/*
 * Caches the views of a doubles row in which each player has a flag of their own, alongside rank,
 * ranking number, points and first-name text. Every field is looked up once when the holder is
 * built and then reused across binds.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class DoublesPlayersDifferentCountryViewHolder(view: View):RecyclerView.ViewHolder(view) {
    val tvPlayerRank=view.findViewById<TextView>(R.id.tvPlayerRank)
    val tvPlayerRankingNumber=view.findViewById<TextView>(R.id.tvPlayerRankingNumber)
    val ivCountryFlag=view.findViewById<ImageView>(R.id.ivCountryFlag)
    val tvFirstName=view.findViewById<TextView>(R.id.tvFirstName)
    val tvTotalPoints=view.findViewById<TextView>(R.id.tvTotalPoints)
    /**
     * The second flag and the second first-name view let the two players show different countries
     * in one row.
     */
    val ivPlayer2CountryFlag=view.findViewById<ImageView>(R.id.ivPlayer2CountryFlag)
    val tvSecondPlayerFirstName=view.findViewById<TextView>(R.id.tvSecondPlayerFirstName)
}
