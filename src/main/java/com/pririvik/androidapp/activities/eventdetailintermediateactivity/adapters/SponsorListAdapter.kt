package com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Sponsor
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder

/**
 * Shows sponsors as tappable rows that open each sponsor's url in a custom tab.
 */
class SponsorListAdapter(
    val context: Context,
    eventName: String?,
    var eventId: String?,
    sponsorList: List<Sponsor>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sponsors: List<Sponsor>? = sponsorList

    fun launchCustomTab(url: String?) {
        try {
            val builder = CustomTabsIntent.Builder()
            val customTabIntent = builder.addDefaultShareMenuItem().setToolbarColor(
                context.resources.getColor(
                    R.color.light_black
                )
            )
                .setShowTitle(true)
                .setStartAnimations(
                    context,
                    R.anim.slide_in_left,
                    R.anim.no_change_animation
                )
                .setExitAnimations(
                    context,
                    R.anim.no_change_animation,
                    R.anim.slide_in_right
                )
                .build()
            // Required when starting an activity from a context that is not an Activity.
            customTabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabIntent.intent.data = Uri.parse(url)
            context.startActivity(customTabIntent.intent)
        } catch (e: Exception) {
            // Failures, such as no app able to open the URL, are only logged, so a tap does
            // nothing.
            e.printStackTrace()
        }
    }

    // Opens the URL in an external browser app instead of a custom tab.
    fun launchWebInBrowser(urlString: String?){
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(urlString));
            context.startActivity(intent)
        }
        catch (ex: Exception){
            ex.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        // The sponsor list must be non-null once the list is laid out; a null list throws here.
        return sponsors!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast holds only while getItemViewType returns SPONSOR_ITEM for every row.
        val viewHolder = holder as SponsorListViewHolder
        viewHolder.tvSponsor.text = sponsors?.get(position)?.sponsorType
        Glide.with(context).load(sponsors?.get(position)?.logo).into(viewHolder.ivSponsor)
        viewHolder.rowLayout.setOnClickListener {
            // Uses the position captured at bind time, so the list must not change without
            // rebinding.
            launchCustomTab(sponsors?.get(position)?.url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view: View
        return when (viewType) {
            SPONSOR_ITEM -> {
                view = layoutInflater.inflate(R.layout.adapter_sponsor_list, parent, false)
                SponsorListViewHolder(view)
            }
            else -> {
                view = layoutInflater.inflate(R.layout.adapter_normal_player, parent, false)
                BlankViewHolder(view)
            }
        }
    }

    /**
     * Only swaps the list reference. The caller must notify the adapter for rows to refresh.
     */
    fun setData(sponsorList: List<Sponsor>?) {
        this.sponsors = sponsorList
    }

    /**
     * Every position is SPONSOR_ITEM, so onCreateViewHolder always builds a SponsorListViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            else -> SPONSOR_ITEM
        }
    }

    val SPONSOR_ITEM: Int
        get() = 0

    class SponsorListViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val rowLayout = view.findViewById<LinearLayout>(R.id.rowLayout)
        val tvSponsor = view.findViewById<TextView>(R.id.tvSponsor)
        val ivSponsor = view.findViewById<ImageView>(R.id.ivSponsor)
    }
}
