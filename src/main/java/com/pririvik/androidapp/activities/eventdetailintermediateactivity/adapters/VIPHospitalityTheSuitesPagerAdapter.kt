/*
 * Pages through suites, with each page showing an image plus a title and description taken from
 * three parallel lists at the same position. The page count follows imageList only. Each page is
 * made by inflating the item layout, filling it, adding it to the container and returning it as
 * the key that isViewFromObject compares and destroyItem removes.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.pririvik.androidapp.R

class VIPHospitalityTheSuitesPagerAdapter(val context: Context,
                                            val imageList:  List<Int>,
                                            val titleList:  List<String>,
                                            val descList:  List<String>):PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as RelativeLayout
    }

    override fun getCount(): Int {
        // titleList and descList must hold at least as many entries as imageList, or get(position)
        // throws IndexOutOfBoundsException on a later page. For example, 3 images with 2 titles
        // fail on page 2.
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate_root = layoutInflater.inflate(R.layout.vip_hospitality_viewpager_suites_item,container,false)

        val image_view_suites = inflate_root.findViewById<ImageView>(R.id.imageView_suites)
        val textView_suites_image_title = inflate_root.findViewById<TextView>(R.id.textView_suites_image_title)
        val textView_suites_image_desc = inflate_root.findViewById<TextView>(R.id.textview_suites_image_desc)

        image_view_suites.setImageResource(imageList.get(position))
        textView_suites_image_title.setText(titleList.get(position))
        textView_suites_image_desc.setText(descList.get(position))

        container.addView(inflate_root)

        return inflate_root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        // Removes the view returned by instantiateItem, which again needs the layout root to be a
        // RelativeLayout.
        container.removeView(`object` as RelativeLayout)

    }
}
