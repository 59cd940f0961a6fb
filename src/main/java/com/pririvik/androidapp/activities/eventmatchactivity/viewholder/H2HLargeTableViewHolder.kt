/*
 * Wraps a table row view; binding code must find any child views itself.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class H2HLargeTableViewHolder(view: View) : RecyclerView.ViewHolder(view)
