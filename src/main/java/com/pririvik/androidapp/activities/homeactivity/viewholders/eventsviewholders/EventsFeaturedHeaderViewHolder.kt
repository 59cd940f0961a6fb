/*
 * Caches the views of a featured event row: a flag image, schedule, championship, cities and venue
 * text, and a ticket button. Each lookup uses an id with the eventFeatured_ prefix, so the
 * inflated layout must define all six. The holder only stores references, and an adapter fills
 * them on each bind.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EventsFeaturedHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val countryFlag                                 =view.findViewById<ImageView>(R.id.eventFeatured_ivCountryFlag)
    val eventSchedule                               =view.findViewById<TextView>(R.id.eventFeatured_tvEventSchedule)
    val titleChampionship                           =view.findViewById<TextView>(R.id.eventFeatured_tvEventTitleChampionship)
    val titleCities                                 =view.findViewById<TextView>(R.id.eventFeatured_tvEventTitleCities)
    /**
     * Typed as AppCompatTextView rather than TextView, so callers can use that subclass's own
     * methods on the venue line.
     */
    val titleVenue                                  =view.findViewById<AppCompatTextView>(R.id.eventFeatured_tvEventTitleVenue)
    /**
     * Holds a Button even though its name begins with tv.
     */
    val tvTicketBtn                                 =view.findViewById<Button>(R.id.eventFeatured_tvEventTicket)

}
