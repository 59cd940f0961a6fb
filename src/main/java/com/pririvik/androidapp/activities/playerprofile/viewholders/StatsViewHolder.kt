package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R

class StatsViewHolder (view: View) : RecyclerView.ViewHolder(view) {
   /**
    * The stats tabs and their pager; the adapter links the two when it binds the row.
    */
   val tabLayout = view.findViewById<TabLayout>(R.id.tabLayoutStats)
   val viewPager = view.findViewById<ViewPager>(R.id.viewPagerStats)
}
