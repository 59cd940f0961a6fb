/*
 * Pages through HorizontalGalleryFragment instances in the order addFragment received them, and
 * the page count equals the list size. addFragment does not notify the pager, so pages added after
 * it is attached need a separate refresh.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pririvik.androidapp.activities.homeactivity.fragments.subfragments.HorizontalGalleryFragment

class HorizontalPhotoPagerAdapter(
    val context: Context,
    fm: FragmentManager
) :
    FragmentStatePagerAdapter(fm) {

    private val fragments: MutableList<HorizontalGalleryFragment> = ArrayList()

    fun addFragment(fragment: HorizontalGalleryFragment) {
        fragments.add(fragment)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
