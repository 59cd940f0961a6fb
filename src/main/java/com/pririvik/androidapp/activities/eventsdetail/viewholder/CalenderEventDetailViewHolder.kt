/*
 * Wraps an item view for a RecyclerView without caching any child views.
 */
package com.pririvik.androidapp.activities.eventsdetail.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CalenderEventDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
