/*
 * Caches the views of a standard player row: rank, ranking number, flag, first name, sponsor image
 * and total points. The lookups run once per holder, and recycled holders reuse them.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class NormalPlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvPlayerRank=view.findViewById<TextView>(R.id.tvPlayerRank)
    val tvPlayerRankingNumber=view.findViewById<TextView>(R.id.tvPlayerRankingNumber)
    val ivCountryFlag=view.findViewById<ImageView>(R.id.ivCountryFlag)
    val tvFirstName=view.findViewById<TextView>(R.id.tvFirstName)
    /**
     * The field name says image, but the lookup uses the ivSponsorName id, so a change to the
     * layout must keep that id.
     */
    val ivSponsorImage=view.findViewById<ImageView>(R.id.ivSponsorName)
    val tvTotalPoints=view.findViewById<TextView>(R.id.tvTotalPoints)
}
