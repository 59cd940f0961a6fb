/*
 * Caches the child views of one entry row with two players, looking each up by id once at
 * construction so binding code can set the rank, names and a single flag image without repeated
 * searches.
 */
package com.pririvik.androidapp.activities.eventsdetail.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EntriesDoublePlayerSameCountryHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvPlayerRank = view.findViewById<TextView>(R.id.tvEntriesPlayerRank)
    val tvPlayerFirstName = view.findViewById<TextView>(R.id.tvPlayerFirstName)
    val tvPlayerLastName = view.findViewById<TextView>(R.id.tvPlayerLastName)
    val ivPlayerCountry = view.findViewById<ImageView>(R.id.ivPlayerCountry)
    val tvSecondPlayerName = view.findViewById<TextView>(R.id.tvSecondPlayerFullName)
}
