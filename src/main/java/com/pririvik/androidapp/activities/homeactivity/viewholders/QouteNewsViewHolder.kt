/*
 * Caches the child views of one list row so the adapter can bind a recycled row without searching
 * the layout again. Each field is looked up once when the holder is built, and findViewById gives
 * null for any id the inflated layout lacks.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class QouteNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var rvPlayers = itemView.findViewById<RecyclerView>(R.id.rvPlayers)
    var tvContentType = view.findViewById<TextView>(R.id.latest_tvLabelCategory)
    var tvPublishedTime = view.findViewById<TextView>(R.id.latest_tvPublishTime)
    var tvReadTime = view.findViewById<TextView>(R.id.latest_tvReadTime)
    /**
     * Typed as ConstraintLayout, not TextView, so callers can set clicks or visibility on it but
     * not text.
     */
    var tvReadMore = view.findViewById<ConstraintLayout>(R.id.readMoreLayout)
    var tvAuthor = view.findViewById<TextView>(R.id.tvAuthor)

    var tvTitle = view.findViewById<TextView>(R.id.playerQuote_tvTitle)

    var ivBackgroundImage = view.findViewById<ImageView>(R.id.playerQuote_ivImageContent)
    var tvContent = view.findViewById<TextView>(R.id.playerQuote_tvContent)
    var ivChevron = view.findViewById<ImageView>(R.id.latest_ivLabelChevron)
}
