/*
 * Wraps a rank row without caching child views; use itemView directly.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RankRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
