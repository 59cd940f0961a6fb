/*
 * Wraps a row view for a RecyclerView adapter and caches no child views, so any content comes from
 * its layout.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.continentviewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ContinentHeaderViewHolder(view: View):RecyclerView.ViewHolder(view) {
}
