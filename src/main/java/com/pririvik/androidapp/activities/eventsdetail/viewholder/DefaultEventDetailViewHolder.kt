/*
 * RecyclerView holder that keeps only the item view and caches no children.
 */
package com.pririvik.androidapp.activities.eventsdetail.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DefaultEventDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
