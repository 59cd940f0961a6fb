/*
 * Keeps the match type label of a list row, found once at construction and reused across binds.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MatchTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val matchType = view.findViewById<AppCompatTextView>(R.id.playerProfile_tvLabelMatchType)
}
