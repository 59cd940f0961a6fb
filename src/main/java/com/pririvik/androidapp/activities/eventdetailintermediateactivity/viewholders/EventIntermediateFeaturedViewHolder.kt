/*
 * Holds the views of a featured event item: its text and image details, a share control and a
 * countdown clock. Every lookup runs once in the constructor against the item's root view, so
 * binding code reuses the references.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class EventIntermediateFeaturedViewHolder (view: View) :
RecyclerView.ViewHolder(view) {

    val tvBackButton = view.findViewById<TextView>(R.id.tvBackButton)
    val ivBackground = view.findViewById<ImageView>(R.id.eventIntermediate_ivBackgroundImage)
    val tvDate = view.findViewById<TextView>(R.id.eventIntermediate_tvEventSchedule)
    val tvTitle = view.findViewById<TextView>(R.id.eventIntermediate_tvEventTitleChampionship)
    val ivCountryFlag = view.findViewById<ImageView>(R.id.eventIntermediate_ivCountryFlag)
    val tvVenue = view.findViewById<AppCompatTextView>(R.id.eventFeatured_tvEventTitleVenue)
    val tvCity = view.findViewById<TextView>(R.id.eventFeatured_tvEventTitleCities)
    /**
     * The share control is looked up as a ConstraintLayout, so the view with this id must be one.
     */
    val shareBtn = view.findViewById<ConstraintLayout>(R.id.shareBtn)
    val shareIcon = view.findViewById<ImageView>(R.id.shareIcon)

    // Clock layout
    val clockLayout = view.findViewById<View>(R.id.layoutClock)
    /**
     * Each countdown unit has its own TextView, searched from the root view rather than from
     * clockLayout.
     */
    val tvDays = view.findViewById<TextView>(R.id.tvDays)
    val tvHours = view.findViewById<TextView>(R.id.tvHours)
    val tvMinutes = view.findViewById<TextView>(R.id.tvMinutes)
    val tvSeconds = view.findViewById<TextView>(R.id.tvSeconds)

}
