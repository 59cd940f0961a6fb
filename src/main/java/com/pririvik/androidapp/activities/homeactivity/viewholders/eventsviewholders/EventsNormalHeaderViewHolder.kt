/*
 * Caches the views of a normal event row: flag, schedule, title lines and ticket button, plus a
 * clock block with separate day, hour, minute and second fields. Besides the views it keeps one
 * mutable Runnable slot per holder. Because holders are recycled, whatever an adapter stores in
 * that slot stays with this holder across binds until it is replaced or cleared.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EventsNormalHeaderViewHolder(view:View):RecyclerView.ViewHolder(view) {
    val countryFlag     =view.findViewById<ImageView>(R.id.eventNormal_ivCountryFlag)
    val eventSchedule   =view.findViewById<TextView>(R.id.eventNormal_tvEventSchedule)
    val titleChampionship       =view.findViewById<TextView>(R.id.eventNormal_tvEventTitleChampionship)
    val titleCities             =view.findViewById<TextView>(R.id.eventFeatured_tvEventTitleCities)
    val titleVenue              =view.findViewById<AppCompatTextView>(R.id.eventFeatured_tvEventTitleVenue)
    val tvTicketBtn             =view.findViewById<Button>(R.id.eventNormal_tvEventTicket)
    /**
     * The clock container is typed only as View, so a caller can show or hide it without knowing
     * its layout class.
     */
    val layoutClock             =view.findViewById<View>(R.id.layoutClock)
    val tvDays                  =view.findViewById<TextView>(R.id.tvDays)
    val tvHours                 =view.findViewById<TextView>(R.id.tvHours)
    val tvMinutes               =view.findViewById<TextView>(R.id.tvMinutes)
    val tvSeconds               =view.findViewById<TextView>(R.id.tvSeconds)

    /**
     * Starts null and nothing here sets or runs it; because it is a var, binding code can attach a
     * task per row and swap or clear it on rebind.
     */
    var runnable:Runnable? =null

}
