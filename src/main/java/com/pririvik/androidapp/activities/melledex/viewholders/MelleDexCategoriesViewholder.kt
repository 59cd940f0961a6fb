/*
 * Holds one category row's code, title and tick views, resolved once at construction so recycled
 * rows are only rebound; missing ids leave fields null.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class MelleDexCategoriesViewholder(view : View) : RecyclerView.ViewHolder(view) {

    var categoryCode = view.findViewById<TextView>(R.id.tvFilterCode)
    var categoryName = view.findViewById<TextView>(R.id.tvFilterTitle)
    var ivTick = view.findViewById<ImageView>(R.id.ivTick)
}
