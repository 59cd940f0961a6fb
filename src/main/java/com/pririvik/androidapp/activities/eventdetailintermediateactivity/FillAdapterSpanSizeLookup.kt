/*
 * Gives each grid position a span width based on the activity's current adapter view type.
 * Full-width types get 3, sponsor cells get 3, 2 or 1 by their column width, and any unmatched
 * type gets -1.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import androidx.recyclerview.widget.GridLayoutManager

class FillAdapterSpanSizeLookup(val activity: EventDetailIntermediateActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val viewtype = activity.adapter?.getItemViewType(position)
        // With no adapter, both sides are null and compare equal, so every position gets 3.
        if (viewtype == activity.adapter?.FEATURED_HEADER_ITEM){
            return 3
        }
        else if (viewtype == activity.adapter?.HEADER_ITEM){
            return 3
        }
        else if (viewtype == activity.adapter?.NORMAL_ITEM){
            return 3
        }
        else if (viewtype == activity.adapter?.SPONSOR_3_COLUMN_WIDTH){
            return 3
        }
        else if (viewtype == activity.adapter?.SPONSOR_2_COLUMN_WIDTH){
            return 2
        }
        else if (viewtype == activity.adapter?.SPONSOR_1_COLUMN_WIDTH){
            return 1
        }
        else if (viewtype == activity.adapter?.SPONSOR_VIEW_PAGER){
            return 3
        }
        else if (viewtype == activity.adapter?.VIDEOS_LIST){
            return 3
        }
        return -1
    }

}
