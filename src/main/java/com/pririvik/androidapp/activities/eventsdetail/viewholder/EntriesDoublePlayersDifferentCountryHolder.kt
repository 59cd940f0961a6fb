/*
 * Caches the child views of one entry row with two players, each with their own flag image; every
 * lookup runs once in the constructor.
 */
package com.pririvik.androidapp.activities.eventsdetail.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EntriesDoublePlayersDifferentCountryHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvPlayerRank = view.findViewById<TextView>(R.id.tvPlayerRank)
    val tvPlayerFirstName = view.findViewById<TextView>(R.id.tvFirstName)
    val ivPlayerCountry = view.findViewById<ImageView>(R.id.ivCountryFlag)
    /**
     * Only first-name views are looked up for both players, with no last-name field here.
     */
    val tvSecondPlayerFirstName = view.findViewById<TextView>(R.id.tvSecondPlayerFirstName)
    val ivPlayer2CountryFlag = view.findViewById<ImageView>(R.id.ivPlayer2CountryFlag)
}
