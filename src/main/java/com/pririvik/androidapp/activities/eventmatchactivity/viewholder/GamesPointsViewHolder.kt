/*
 * Wraps a row view for the list and caches none of its child views.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GamesPointsViewHolder(view: View) : RecyclerView.ViewHolder(view)
