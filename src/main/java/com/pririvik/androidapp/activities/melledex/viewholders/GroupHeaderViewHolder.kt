/*
 * Keeps the group header row's label view, found once when the holder is created and reused on
 * rebinding.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class GroupHeaderViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    var tvGroupLabel = view.findViewById<TextView>(R.id.melleDex_tvGroupHeaderLabel)

}
