/*
 * Row holder for recycler lists that keeps no child-view references of its own.
 */
package com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BlankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
