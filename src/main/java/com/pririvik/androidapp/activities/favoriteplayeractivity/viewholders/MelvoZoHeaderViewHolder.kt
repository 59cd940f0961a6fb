/*
 * Caches the header row's first-name text, country-flag image and category text, looked up by id
 * once at construction so binding code can reuse them.
 */
package com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MelvoZoHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
    val tvFirstName = view.findViewById<TextView>(R.id.tvFirstName)
    val ivCountryFlag= view.findViewById<ImageView>(R.id.ivCountryFlag)
    val tvCategory = view.findViewById<TextView>(R.id.tvCategory)
}
