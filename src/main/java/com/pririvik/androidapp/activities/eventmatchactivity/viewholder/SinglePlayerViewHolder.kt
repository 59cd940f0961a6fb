/*
 * Keeps references to two parallel sets of player views, one for each side of the row, all looked
 * up once at construction. Both groups hold the same six kinds of view. Code that fills one side
 * can therefore be mirrored for the other by swapping the First-prefixed and Second-prefixed
 * properties.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class SinglePlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tvFirstPlayerNumber: TextView = view.findViewById(R.id.tvFirstPlayerNumber)
    val ivFirstPlayerImage: ImageView = view.findViewById(R.id.ivFirstPlayerImage)
    /**
     * Despite the tv prefix, both CountryFlag properties hold ImageView, so they take an image
     * rather than text.
     */
    val tvFirstPlayerCountryFlag: ImageView = view.findViewById(R.id.tvFirstPlayerCountryFlag)
    val tvFirstPlayerCountryName: TextView = view.findViewById(R.id.tvFirstPlayerCountryName)
    val tvPlayerFirstPlayerFirstName: TextView = view.findViewById(R.id.tvPlayerFirstPlayerFirstName)
    val tvPlayerFirstPlayerSecondName: TextView = view.findViewById(R.id.tvPlayerFirstPlayerSecondName)

    val tvSecondPlayerNumber: TextView = view.findViewById(R.id.tvSecondPlayerNumber)
    val ivSecondPlayerImage: ImageView = view.findViewById(R.id.ivSecondPlayerImage)
    val tvSecondPlayerCountryFlag: ImageView = view.findViewById(R.id.tvSecondPlayerCountryFlag)
    val tvSecondPlayerCountryName: TextView = view.findViewById(R.id.tvSecondPlayerCountryName)
    val tvPlayerSecondPlayerFirstName: TextView = view.findViewById(R.id.tvPlayerSecondPlayerFirstName)
    val tvPlayerSecondPlayerSecondName: TextView = view.findViewById(R.id.tvPlayerSecondPlayerSecondName)
}
