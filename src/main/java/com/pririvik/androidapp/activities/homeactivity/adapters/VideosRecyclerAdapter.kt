/*
 * Renders a vertical list of video categories, each row holding its own horizontal
 * HorizontalVideosAdapter of videos. Rows whose category is "LIVEVIDEOS" use the live layout and
 * holder, while all others use the normal layout, with "FAVORITES" titled from a string resource.
 * setData must be called before layout, since getItemCount dereferences the list with !!. Row taps
 * are wired to listener objects built with this adapter and the row position, and openVideosScreen
 * hands a row's data to AllVideosActivity. Live video taps come back here through
 * IOnLiveVideoTapped, which shows a login prompt, and startLoginFlow stores the login target in
 * GlobalConstants before restarting HomeActivity.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listeners.LoginDialogClickListener
import app.adapter.listeners.VideosItemClickListener
import app.adapter.listeners.VideosItemSecondaryClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.AllVideosActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IOnLiveVideoTapped
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects

/**
 * The constructor arguments are copied into private fields at init, and openVideosScreen forwards
 * the type, event and match ids to the next screen.
 */
class VideosRecyclerAdapter(val context: Context?, val type: String?, val eventId: String?, val matchId: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), IOnLiveVideoTapped {

    private var currentContext: Context? = null
    var dataList: ArrayList<VideosDataModel>? = null
    val NORMAL_ITEM = 1
    /**
     * View type values returned by getItemViewType; onCreateViewHolder checks only for LIVE_ITEM,
     * so any other value gets the normal layout.
     */
    val LIVE_ITEM = 0
    private var currentType: String? = null
    private var currentEventId: String? = null
    private var currentMatchId: String? = null
    /**
     * Tint for the normal row chevron; null or empty falls back to the orange default in
     * onBindViewHolder.
     */
    private var colorCode:String ?=null
    init {
        this.currentContext = context
        this.currentType = type
        this.currentEventId = eventId
        this.currentMatchId = matchId

    }

    /**
     * Stores the list reference only and calls no notify method, so the RecyclerView redraws only
     * when the caller triggers it.
     */
    fun setData(dataList: ArrayList<VideosDataModel>?) {
        this.dataList = dataList
    }

    fun setColorCode(colorCode: String?) {
        this.colorCode = colorCode
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException if setData was never called or was given null.
        return this.dataList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null category throws here, and onBindViewHolder repeats the same check to pick the
        // holder cast.
        return if (dataList?.get(position)?.category!! == "LIVEVIDEOS") LIVE_ITEM else NORMAL_ITEM
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataList?.get(position)?.category!! == "LIVEVIDEOS") {
            // A fresh nested adapter is built on every bind, with this adapter as its
            // IOnLiveVideoTapped, so live taps return to onLiveVideoItemTapped.
            val adapter = HorizontalVideosAdapter(
                this.currentContext!!,
                this
            )
            adapter.setData(dataList?.get(position)?.videosList)
            val linearLayoutManager =
                LinearLayoutManager(this.currentContext, LinearLayoutManager.HORIZONTAL, false)
            (holder as LiveVideosViewHolder).rvLiveVideos?.layoutManager = linearLayoutManager
            holder.rvLiveVideos?.adapter = adapter
            holder.allLiveVideosLayout.setOnClickListener(
                VideosItemClickListener(
                    this,
                    position
                )
            )
        } else {
            (holder as VideosViewHolder).tvTitle.text =
                if (dataList?.get(position)?.category!! == "FAVORITES") context!!.resources.getString(
                    R.string.favorites
                ) else dataList?.get(position)?.category

            (holder as VideosViewHolder).allVideoLayout.setOnClickListener(
                VideosItemSecondaryClickListener(this, position)
            )

            // A null videosList throws here, and an empty one skips the title, tint and nested
            // list.
            if(dataList?.get(position)?.videosList?.size!! > 0) {

                holder.tvIntermediateNormal.text = "All Videos"
                val  parsedColor : Int
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // "#1E90FF", for example, tints the chevron blue.
                if(colorCode!=null && colorCode!!.isNotEmpty()) {
                    parsedColor = Color.parseColor(colorCode)
                }else{
                    parsedColor = Color.parseColor("#FF7F00")
                }
                holder.ivChevron?.backgroundTintList =
                    ColorStateList.valueOf(parsedColor)

                val adapter = HorizontalVideosAdapter(
                    this.currentContext!!,
                    this
                )
                adapter.setData(dataList?.get(position)?.videosList)
                val linearLayoutManager =
                    LinearLayoutManager(this.currentContext, LinearLayoutManager.HORIZONTAL, false)
                (holder as VideosViewHolder).rvItems?.layoutManager = linearLayoutManager
                holder.rvItems?.adapter = adapter
            } else {
                // Holders are recycled, so clearing the adapter stops an empty category from
                // showing the videos of the row that last used this holder.
                holder.rvItems?.adapter = null
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so live categories inflate the live layout and
     * everything else inflates the normal one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflator: LayoutInflater = LayoutInflater.from(context)
        return if (viewType == LIVE_ITEM) {
            val view: View =
                inflator.inflate(R.layout.adapter_live_video_item, parent, false)
            LiveVideosViewHolder(view)
        } else {
            val view: View = inflator.inflate(R.layout.adapter_video_item, parent, false)
            VideosViewHolder(view)
        }
    }

    /**
     * A null model or category throws at the when. Favorites pass only the category in the bundle
     * and put their list in GlobalObjects. Other rows pass the category id, name and this
     * adapter's type, event and match ids, and only live rows also store their list via
     * setLiveVideosList.
     */
    fun openVideosScreen(videosModel: VideosDataModel?, isLive: Boolean) {
        val intent = Intent(context, AllVideosActivity::class.java)
        val bundle = Bundle()
        when (videosModel?.category!!) {
            "FAVORITES" -> {
                bundle.putString("category", "FAVORITES")
                GlobalObjects.favoriteVideosList = videosModel?.videosList!! as ArrayList<VideosModel>
                intent.putExtra("bundle", bundle)
            }
            else -> {
                bundle.putString("categoryId", videosModel?.categoryId)
                bundle.putString("categoryName", videosModel?.category)
                bundle.putString("type", currentType)
                bundle.putString("eventId", currentEventId)
                bundle.putString("matchId", currentMatchId)
                bundle.putBoolean("isLiveVideoItem", isLive)
                if (isLive) {
                    GlobalObjects.setLiveVideosList(
                        videosModel?.videosList as ArrayList<VideosModel>)
                }
                intent.putExtra("bundle", bundle)
            }
        }

        // If the stored context is null, no screen opens and nothing reports it.
        currentContext?.startActivity(intent)
    }

    /**
     * Views are looked up once per holder; the live layout also uses the rvItems id for its
     * horizontal list.
     */
    class LiveVideosViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rvLiveVideos: RecyclerView? = itemView.findViewById(R.id.rvItems)
        val allLiveVideosLayout: ConstraintLayout = itemView.findViewById(R.id.allLiveVideosLayout)
        val tvAllLiveVideos: TextView? = itemView.findViewById(R.id.tvAllLiveVideos)
        val ivChevron: ImageView? = itemView.findViewById(R.id.ivChevron)
    }

    class VideosViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val rvItems: RecyclerView? =
            itemView.findViewById(R.id.rvItems)
        val allVideoLayout: View = itemView.findViewById(R.id.allVideoLayout)
        val tvIntermediateNormal: TextView = itemView.findViewById(R.id.tvIntermediateNormal)
        val ivChevron: ImageView? = itemView.findViewById(R.id.ivChevron)
    }

    /**
     * Every tapped item shows this prompt, and the tap details plus this adapter go to
     * LoginDialogClickListener on the OK button.
     */
    override fun onLiveVideoItemTapped(
        position: Int,
        matchId: String?,
        isDoubleItem: Boolean,
        colorCode: String?,
        eventId: String?,
        streamingUrl:String?
    ) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this.context,AlertDialog.THEME_DEVICE_DEFAULT_DARK)
        builder.setMessage("You need to login to view live video.")
            .setCancelable(true)

        builder.setPositiveButton(context?.getString(R.string.ok_button),

        LoginDialogClickListener(streamingUrl,eventId,this,position,matchId,isDoubleItem,colorCode
            )
        )
       builder.create().show()
    }

    /**
     * The ids and flag are written to GlobalConstants so they outlive this adapter once
     * HomeActivity is restarted with the login route.
     */
    fun startLoginFlow(
        position: Int,
        matchId: String?,
        isDoubleItem: Boolean,
        colorCode: String?,
        eventId: String?
    ){
        GlobalConstants.IS_DOUBLE_ITEM = isDoubleItem
     GlobalConstants.LOGIN_EVENT_ID = eventId
      GlobalConstants.LOGIN_MATCH_ID = matchId
       val intent = Intent(this.context, HomeActivity::class.java)
        // CLEAR_TOP reuses an existing HomeActivity and closes activities above it, and NEW_TASK
        // lets a non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
       intent.putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN")
     context?.startActivity(intent)
    }

    fun setFragmentName(fragmentName:String){
        // The fragment name is not used by this adapter.
    }
}
