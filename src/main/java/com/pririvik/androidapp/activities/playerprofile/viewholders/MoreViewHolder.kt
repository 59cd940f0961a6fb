/*
 * Keeps the read more label of a row, so the adapter can set its text or click handler.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val readMore = view.findViewById<TextView>(R.id.playerProfile_tvLabelMoreMatchesResult)

}
