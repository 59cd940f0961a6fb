/*
 * Holds the tab strip and page container of one list row, both found once when the holder is
 * created.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R

class MatchesViewHolder (view: View) : RecyclerView.ViewHolder(view) {
   val tabLayout = view.findViewById<TabLayout>(R.id.tabLayoutMatches)
   val viewPager = view.findViewById<ViewPager>(R.id.viewPagerMatches)
}
