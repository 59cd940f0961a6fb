/*
 * Supplies a tabbed pager with fragments and their tab titles. These are kept in two parallel
 * lists that addFragment grows together, so index i in each list belongs to the same page.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class TicketInfoPageAdapter(supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance, so when FragmentStatePagerAdapter destroys a page and requests
     * it again it gets the same fragment object.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
