/*
 * Shows a horizontal row of at most ten videos and picks a live or a normal row layout for each
 * item from its liveVideo flag. setData must run before the RecyclerView asks for the item count,
 * because getItemCount and getItemViewType force-unwrap the list. getItemViewType maps the flag to
 * LIVE_VIDEO or NORMAL_VIDEO, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder reads the flag again and casts the holder to the class that layout produced.
 * Thumbnails are loaded with Glide into each holder's ivVideo.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import app.adapter.listeners.VideoItemClickListener
import app.adapter.listeners.VideoOpenClickListener
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IOnLiveVideoTapped

class HorizontalVideosAdapter(val context: Context, val iOnLiveVideoTapped: IOnLiveVideoTapped) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var videosList: List<VideosModel>? = null
    /**
     * View-type codes: onCreateViewHolder compares only against LIVE_VIDEO (0), so any other value
     * gets the normal layout.
     */
    val NORMAL_VIDEO = 1
    val LIVE_VIDEO = 0
    var cachedContext: Context? = context
    var videoTapListener: IOnLiveVideoTapped? = iOnLiveVideoTapped

    // At most 10 videos are shown in the horizontal row.
    override fun getItemCount(): Int {
        // With 14 videos the count is 10 and only positions 0 to 9 are bound. With 3 videos the
        // count is 3. A null list throws here.
        return if (videosList!!.size > 10) {
            10
        } else {
            videosList!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The !! throws if the item or its liveVideo flag is null.
        return if (videosList?.get(position)?.liveVideo!!) {
            LIVE_VIDEO
        } else {
            NORMAL_VIDEO
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds only while this check gives the same answer as getItemViewType gave
        // for this position.
        if (videosList?.get(position)?.liveVideo!!) {
            // A live tap opens the match or the stream, or asks for a login. The listener reads
            // the list at tap time, using the position from bind time.
            (holder as LiveHorizontalRowViewHolder).itemView.setOnClickListener(VideoItemClickListener(this, position))
            holder.tvDescription.text = videosList?.get(position)?.liveVideosData?.title
            // Live items take their title and thumbnail from the nested liveVideosData, not from
            // the top-level fields.
            Glide.with(cachedContext!!).load(videosList?.get(position)?.liveVideosData?.thumbnail)
                .into(holder.ivVideo)
        } else {
            (holder as HorizontalRowViewHolder).baseLayout.setOnClickListener(VideoOpenClickListener(this, position))
            // Normal items take title and playbacktime from the model itself, and take the image
            // from defaultImage.slug.
            holder.tvDescription.text = videosList?.get(position)?.title
            holder.tvTime.text = videosList?.get(position)?.playbacktime
            Glide.with(cachedContext!!).load(videosList?.get(position)?.defaultImage?.slug)
                .into(holder.ivVideo)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Uses the constructor's context, not the parent's. attachToRoot is false so that the
        // RecyclerView can attach the row itself.
        val inflater = LayoutInflater.from(context)
        return if (viewType == LIVE_VIDEO) {
            val view = inflater.inflate(R.layout.adapter_live_video_items_item, parent, false)
            LiveHorizontalRowViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.adapter_video_items_item, parent, false)
            HorizontalRowViewHolder(view)
        }

    }

    class HorizontalRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivVideo: ImageView = view.findViewById(R.id.ivVideo)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val baseLayout: ConstraintLayout = view.findViewById(R.id.baseLayout)
    }

    class LiveHorizontalRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivVideo: ImageView = view.findViewById(R.id.ivVideo)
        val liveNow: ConstraintLayout = view.findViewById(R.id.liveNow)
        val liveLabel: TextView = view.findViewById(R.id.liveLabel)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)

    }

    fun setData(dataList: List<VideosModel>?) {
        // Only the reference is swapped and no notify call is made here, so the RecyclerView shows
        // the new list only after it is notified or laid out again.
        this.videosList = dataList
    }
}
