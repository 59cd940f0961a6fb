/*
 * Caches a checkbox, a search icon, a category label, a flag image and a first-name text view from
 * one row. All five lookups run when the holder is built, so the layout must define every id.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class MelvoZoViewHolder(view: View):RecyclerView.ViewHolder(view) {
    /**
     * The checkbox id is the same as in the country rows, so any layout inflated here has to use
     * that id too.
     */
    val cbCountry=view.findViewById<CheckBox>(R.id.cbCountry)
    val ivSearch=view.findViewById<ImageView>(R.id.ivSearch)
    val tvCategory=view.findViewById<TextView>(R.id.tvCategory)
    val ivCountryFlag=view.findViewById<ImageView>(R.id.ivCountryFlag)
    val tvFirstName=view.findViewById<TextView>(R.id.tvFirstName)
}
