/*
 * Keeps only the item view; no child views are looked up.
 */
package com.pririvik.androidapp.activities.eventsdetail.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EntriesStaticHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
