/*
 * Caches the rank, ranking number, flag, points and name text views of a doubles row that shows
 * one flag for both players. The lookups happen once per holder, and an adapter rebinds the cached
 * fields as rows are recycled.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class DoublePlayerSameCountryViewHolder(view: View):RecyclerView.ViewHolder(view) {
    val tvPlayerRank=view.findViewById<TextView>(R.id.tvPlayerRank)
    val tvPlayerRankingNumber=view.findViewById<TextView>(R.id.tvPlayerRankingNumber)
    val ivCountryFlag=view.findViewById<ImageView>(R.id.ivCountryFlag)
    val tvFirstName=view.findViewById<TextView>(R.id.tvPlayerLastName)
    val tvTotalPoints=view.findViewById<TextView>(R.id.tvTotalPoints)
    /**
     * The second player's name has a view of its own here, while both players share the one flag
     * above.
     */
    val tvSecondPlayerName=view.findViewById<TextView>(R.id.tvSecondPlayerLastName)
    val tvPlayerLastName=view.findViewById<TextView>(R.id.tvPlayerLastName)
}
