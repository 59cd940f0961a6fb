/*
 * Caches the views of one table-event row (match type, table, time, a dot text and an action
 * button), found by id once at construction.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class TableEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvMatchType: AppCompatTextView = view.findViewById(R.id.tvLabelMatchType)
    val tvTable: TextView = view.findViewById(R.id.eventDetail_tvTable)
    val tvTime: TextView = view.findViewById(R.id.eventDetail_tvTime)
    /**
     * One Button covers both live and highlights, and the binder sets its label and action.
     */
    val watchLiveOrHighlight: Button = view.findViewById(R.id.eventDetail_btnWatchLiveOrWatchHighlights)
    val tvDot: TextView = view.findViewById(R.id.eventDetail_tvDot)
}
