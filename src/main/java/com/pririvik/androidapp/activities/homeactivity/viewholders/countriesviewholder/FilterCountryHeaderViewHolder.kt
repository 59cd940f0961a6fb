/*
 * Caches the single text view of a header row so the adapter can set the category text on each
 * rebind.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.countriesviewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class FilterCountryHeaderViewHolder (view: View): RecyclerView.ViewHolder(view){
    val tvCategory = view.findViewById<TextView>(R.id.tvCategory)
}
