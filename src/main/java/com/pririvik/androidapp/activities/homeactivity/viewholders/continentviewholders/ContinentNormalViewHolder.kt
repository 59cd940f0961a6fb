/*
 * Caches a checkbox, a text view and an image view from one inflated row, looking each up once
 * when the holder is built so that later binding can set them without searching the view tree
 * again.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.continentviewholders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class ContinentNormalViewHolder (view: View):RecyclerView.ViewHolder(view){
    /**
     * A missing id makes findViewById return null; the field's platform type defers that failure
     * to the first use.
     */
    val cbCountry = view.findViewById<CheckBox>(R.id.cbCountry)
    val tvContinent = view.findViewById<TextView>(R.id.tvContinent)
    val ivCountryImage = view.findViewById<ImageView>(R.id.ivCountryFlag)
}
