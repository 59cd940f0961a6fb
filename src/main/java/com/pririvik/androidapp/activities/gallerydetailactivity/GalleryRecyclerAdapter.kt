/*
 * Adapter for the gallery detail list, with one row per Photo. setData stores the list, and
 * onCreateViewHolder inflates the row layout into a GalleryViewHolder. onBindViewHolder fills the
 * caption and attribution, loads the slug image through Glide, and builds a nested
 * PlayersNamesRecyclerAdapter for the photo's participants. It then sizes that nested list to fit
 * its rows. The adapter also acts as the nested adapter's listener, so player-list callbacks reach
 * it rather than the activity.
 */
package com.pririvik.androidapp.activities.gallerydetailactivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersNamesRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.Photo
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.utils.GlobalUtils

class GalleryRecyclerAdapter(val context: Context, val iAdapterClicked: IAdapterClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IAdapterClicked{

    private var inflaterContext: Context?
    private val playerRowHeight = 30
    private var listener: IAdapterClicked? = null
    init {
        inflaterContext = context
        this.listener = iAdapterClicked
    }
    private var photos: List<Photo>? = null

    /**
     * Every row uses the same view type, which is what lets onBindViewHolder cast each holder to
     * GalleryViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
    override fun onBackButtonTapped() {

    }

    override fun scrollToSecondPosition() {

    }

    override fun itemPosition(position: Int) {

    }

    override fun displayAlertDialog(position: Int) {

    }

    /**
     * Requires setData to have been called with a non-null list first; an empty list gives zero
     * rows.
     */
    override fun getItemCount(): Int {
        return photos!!.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as GalleryViewHolder
        holder.tvTitle.text = photos?.get(position)?.caption
        holder.tvAuthorName.text = photos?.get(position)?.attribution

        Glide
            .with(context)
            .asBitmap()
            .priority(Priority.HIGH)
            .dontAnimate()
            .load(photos?.get(position)?.slug)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .into(holder.ivBackgroundImage)
        val newParticipantsList = photos?.get(position)?.participants
        if (newParticipantsList != null) {
            // A fresh nested adapter and layout manager are made on each bind, so a recycled
            // holder never shows the previous photo's players.
            val adapter = PlayersNamesRecyclerAdapter(context, this)
            adapter.setData(newParticipantsList)
            holder.rvPlayers.apply {
                layoutManager = LinearLayoutManager(this@GalleryRecyclerAdapter.context)
                holder.rvPlayers.adapter = adapter
            }
            val params = holder.rvPlayers.layoutParams
            if (params != null) {
                // The height is the participant count times playerRowHeight dp, converted to
                // pixels. For example, 4 participants give 4 × 30 = 120 dp, enough for all rows at
                // playerRowHeight each.
                params.height = GlobalUtils.dpToPx((photos?.get(position)!!.participants!!.size) * (playerRowHeight))
            }
            holder.rvPlayers.layoutParams = params
            holder.rvPlayers.visibility = View.VISIBLE
        } else {

            // The list is hidden so a recycled holder does not keep showing another photo's player
            // list.
            holder.rvPlayers.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(inflaterContext).inflate(R.layout.adapter_gallery_detail, parent, false)
        return GalleryViewHolder(itemView)
    }

    fun setData(dataList: List<Photo>?) {
        this.photos = dataList
    }
}
