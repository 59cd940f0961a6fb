/*
 * Wraps a row without caching child views; only itemView is available.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MoreMatchResultsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
