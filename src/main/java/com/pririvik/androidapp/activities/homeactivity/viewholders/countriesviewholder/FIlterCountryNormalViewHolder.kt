/*
 * Caches four child views of one filter row: a checkbox, two text views and a flag image. The
 * lookups run once when the holder is built, so an adapter can rebind recycled rows by writing
 * straight to these fields.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.countriesviewholder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class FIlterCountryNormalViewHolder(view: View):RecyclerView.ViewHolder(view) {
    /**
     * The layout must hold every id used here, or the matching field stays null.
     */
    val cbCountry = view.findViewById<CheckBox>(R.id.cbCountry)
    val tvCountry = view.findViewById<TextView>(R.id.tvCountry)
    val tvCountryCode = view.findViewById<TextView>(R.id.tvCountryCode)
    val ivCountryFlag = view.findViewById<ImageView>(R.id.ivCountryFlag)
}
