/*
 * Caches one search row's icon, category, flag, name and points views, looked up once when the
 * holder is built, so binding a recycled row needs no further view lookups.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val ivSearch = view.findViewById<ImageView>(R.id.ivSearch)
    val tvCategory = view.findViewById<TextView>(R.id.tvCategory)
    val ivCountryFlag = view.findViewById<ImageView>(R.id.ivCountryFlag)
    val tvFirstName = view.findViewById<TextView>(R.id.tvFirstName)
    val tvTotalPoints = view.findViewById<TextView>(R.id.tvTotalPoints)
}
