/*
 * Keeps the title label of a match group row, so the adapter can set its text without another
 * lookup.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MatchTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val matchTitle = view.findViewById<AppCompatTextView>(R.id.playerProfile_tvLabelWorldTour)
}
