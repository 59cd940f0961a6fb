/*
 * Pages through a fixed list of drawable resource ids, one image per page. instantiateItem
 * inflates the item layout, sets the image, adds the view to the container and returns that view
 * as the page key. isViewFromObject and destroyItem then treat the key as that same
 * RelativeLayout.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import com.pririvik.androidapp.R

class VIPHospitalitySuiteLocPagerAdapter(val context: Context, val imageList:  List<Int>):PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast needs the item layout's root to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        return view == `object` as RelativeLayout
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate_root = layoutInflater.inflate(R.layout.vip_hospitality_viewpager_suite_loc_item,container,false)

        val imageView_suite_loc = inflate_root.findViewById<ImageView>(R.id.imageView_suite_loc)
        // For imageList [a, b, c], position 2 shows drawable c, and a getCount of 3 keeps position
        // within range.
        imageView_suite_loc.setImageResource(imageList.get(position))

        container.addView(inflate_root)

        return inflate_root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as RelativeLayout)

    }
}
