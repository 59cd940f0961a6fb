/*
 * Caches the table, place and city text views of one player-profile table row, found by id once so
 * binding only assigns text; the table view is an AppCompatTextView.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class TableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvTable: AppCompatTextView = view.findViewById(R.id.playerProfile_tvTable)
    val tvPlace: TextView = view.findViewById(R.id.playerProfile_tvPlace)
    val tvCountryCity: TextView = view.findViewById(R.id.playerProfile_tvCity)
}
