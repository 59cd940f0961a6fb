/*
 * Shows a mixed list of video rows in a RecyclerView, picking a live layout or a normal layout for
 * each item from its liveVideo flag. setData supplies the list, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all key on that same flag, so the holder casts line up.
 * Binding fills in the title, the playback time (normal rows only) and a Glide thumbnail, shows a
 * top divider only on the first row, and attaches click listeners that receive the adapter and the
 * row position. openEventMatch starts EventMatchActivity with match, event, double-item and color
 * extras taken from a model.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import app.adapter.listeners.AllVideosClickListener
import app.adapter.listeners.AllVideosLiveClickListener
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IOnLiveVideoTapped

class AllVideosAdapter(
    val context: Context,
    val iOnLiveVideoTapped: IOnLiveVideoTapped
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as the constructor context; binding dereferences it with !!, so it must not be set to
     * null while rows are bound.
     */
    var viewContext: Context? = context
    var videos: List<VideosModel>? = null
    /**
     * Holds the listener passed to the constructor, which init copies in.
     */
    var videoTapListener: IOnLiveVideoTapped? = null
    /**
     * getItemViewType returns the literal 0 for normal rows, which equals this value, and
     * onCreateViewHolder treats any type other than LIVE_VIDEO as a normal row.
     */
    val NORMAL_VIDEO = 0
    val LIVE_VIDEO = 1

    init {
        videoTapListener = iOnLiveVideoTapped
    }

    /**
     * Every extra tolerates a null model by becoming null, and colorCode comes from the live
     * video's event type, so a model without live data also sends null.
     */
    fun openEventMatch(model: VideosModel?) {
        val intent = Intent(context, EventMatchActivity::class.java)
        intent.putExtra("MATCH_ID", model?.matchId)
        intent.putExtra("EVENT_ID", model?.eventId)
        intent.putExtra("IS_DOUBLE_ITEM", model?.doubleItem)
        intent.putExtra(
            "colorCode",
            if (model != null) model.liveVideosData?.eventType?.colorCode else null
        )
        context.startActivity(intent)
    }

    override fun getItemViewType(position: Int): Int {
        // Example: the list [normal, live] gives types 0 and 1, so onCreateViewHolder inflates one
        // layout of each.
        if (videos?.get(position)?.liveVideo == true) {
            return LIVE_VIDEO
        } else {
            return 0
        }
    }

    override fun getItemCount(): Int {
        // An unset list yields zero rows, so nothing is bound before setData.
        return videos?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null liveVideo counts as a normal row here. The holder casts rely on this being the same test
        // getItemViewType used.
        if (videos?.get(position)?.liveVideo == true) {
            val liveVideoRowViewHolder: LiveHorizontalRowViewHolder =
                holder as LiveHorizontalRowViewHolder
            // Visibility is set in both branches because holders are recycled, and a holder first
            // bound at position 0 would otherwise keep its divider when reused further down.
            if (position == 0) {
                liveVideoRowViewHolder.topDiv.visibility = View.VISIBLE
            } else {
                liveVideoRowViewHolder.topDiv.visibility = View.GONE
            }
            liveVideoRowViewHolder.baseLayout.setOnClickListener(AllVideosLiveClickListener(this, position))
            liveVideoRowViewHolder.tvDescription.text = videos!![position].title
            Glide.with(viewContext!!).load(videos!![position].defaultImage?.slug)
                .into(liveVideoRowViewHolder.ivVideo)
        } else {
            val videoViewHolder: AllVideoViewHolder = holder as AllVideoViewHolder

            if (position == 0) {
                // This holder's divider is nullable because the layout may lack that id, so each
                // change is guarded.
                if (videoViewHolder.topDiv != null) {
                    videoViewHolder.topDiv!!.visibility = View.VISIBLE
                }
            } else {
                if (videoViewHolder.topDiv != null) {
                    videoViewHolder.topDiv!!.visibility = View.GONE
                }
            }
            videoViewHolder.baseLayout.setOnClickListener(AllVideosClickListener(this, position))

            videoViewHolder.tvTitle.text = videos!![position].title
            videoViewHolder.tvTime.text = videos!![position].playbacktime
            Glide.with(viewContext!!).load(videos!![position].defaultImage?.slug)
                .into(videoViewHolder.ivVideo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows inflate with the adapter's constructor context, not the parent's.
        val inflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == LIVE_VIDEO) {
            val view = inflater.inflate(R.layout.all_live_videos_item, parent, false)
            viewHolder = LiveHorizontalRowViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.adapter_video, parent, false)
            viewHolder = AllVideoViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Only swaps the list and calls no notify method, so the caller must refresh the RecyclerView
     * afterwards.
     */
    fun setData(dataList: List<VideosModel>?) {
        videos = dataList
    }

    /**
     * Looks up the views once for each inflated adapter_video row and reuses them on every bind.
     */
    class AllVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivVideo: ImageView = view.findViewById(R.id.ivVideo)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val baseLayout: ConstraintLayout = view.findViewById(R.id.baseLayout)
        val topDiv: View? = view.findViewById(R.id.topDiv)
    }

    class LiveHorizontalRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivVideo: ImageView = view.findViewById(R.id.ivVideo)
        val liveNow: ConstraintLayout =
            view.findViewById(R.id.liveNow)
        val liveLabel: TextView = view.findViewById(R.id.liveLabel)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val baseLayout: ConstraintLayout = view.findViewById(R.id.baseLayout)
        val topDiv: View = view.findViewById(R.id.topDiv)
    }

}
