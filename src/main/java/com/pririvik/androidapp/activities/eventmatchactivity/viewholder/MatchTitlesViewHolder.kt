/*
 * Wraps a titles row view and caches none of its child views.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MatchTitlesViewHolder(view: View) : RecyclerView.ViewHolder(view)
