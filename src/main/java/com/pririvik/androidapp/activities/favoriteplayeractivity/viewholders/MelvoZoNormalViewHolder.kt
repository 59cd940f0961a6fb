/*
 * Row holder that caches no child views; binding code gets only itemView.
 */
package com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MelvoZoNormalViewHolder(view: View): RecyclerView.ViewHolder(view) {
}
