/*
 * Caches the one text view of a row that shows a last-updated date.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class LastUpdatedDateViewHolder(view:View):RecyclerView.ViewHolder(view) {
    /**
     * This is a var, unlike the other fields, so the reference can be reassigned after
     * construction.
     */
    var tvLastUpdatedDate= view.findViewById<TextView>(R.id.tvLastUpdatedDate)
}
