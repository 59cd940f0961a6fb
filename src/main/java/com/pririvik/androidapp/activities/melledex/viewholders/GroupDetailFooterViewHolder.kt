/*
 * Keeps the group-detail footer's label, looked up once and, unlike the other holders here, held
 * as a val.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class GroupDetailFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val groupDetailsLabel = view.findViewById<TextView>(R.id.groupStanding_tvGroupDetailsLabel)
}
