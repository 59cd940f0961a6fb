/*
 * Caches the ViewPager that sits inside one list row, so an adapter can give it a pager adapter
 * when binding.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.pririvik.androidapp.R

class TravelGuideViewHolder(view: View):RecyclerView.ViewHolder(view) {
    /**
     * This is the legacy androidx ViewPager rather than ViewPager2.
     */
    val viewPager = view.findViewById<ViewPager>(R.id.viewPager_travelGuide)
}
