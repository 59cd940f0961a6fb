/*
 * Shows inbox notifications as single-type rows, filling title, message and formatted creation
 * date from each InboxData, with "-" for a missing field. setData supplies the list that
 * getItemCount and onBindViewHolder read. Only items with a link show a chevron and get an
 * InboxLinkClickListener, which receives this adapter and the row position.
 */
package com.zalverix.mavs.notificationinbox.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.notificationinbox.model.InboxData
import com.pririvik.androidapp.utils.WTTDateUtils
import app.inbox.links.InboxLinkClickListener

class NotificationInboxAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var wttDateUtils: WTTDateUtils? = WTTDateUtils()
    var mDataList: List<InboxData>? = null
    var mContext: Context? = null

    val WEB_URL_ITEM = 0
    val NORMAL_ITEM = 1

    class NormalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)
        val ivChevron = view.findViewById<ImageView>(R.id.ivChevron)
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException until setData has been called with a non-null list.
        return mDataList!!.size
    }

    /**
     * Every position reports NORMAL_ITEM, which is why onCreateViewHolder ignores viewType and the
     * cast in onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int): Int {
        return NORMAL_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == NORMAL_ITEM) {

            val holder = viewHolder as NormalViewHolder
            // The chevron marks rows that open a link when tapped, matching the click listener
            // attached further down.
            if (mDataList?.get(position)?.link != null) {
                holder?.ivChevron?.visibility =  View.VISIBLE
            } else {
                holder?.ivChevron?.visibility =  View.GONE
            }
            if (mDataList?.get(position)?.title != null) {
                holder?.tvTitle?.text = mDataList?.get(position)?.title.toString()
            } else {
                holder?.tvTitle?.text = "-"
            }
            if (mDataList?.get(position)?.message != null) {
                holder?.tvDescription?.text = mDataList?.get(position)?.message
            } else {
                holder?.tvDescription?.text = "-"
            }
            // createdAt is turned into a string, passed to WTTDateUtils.parseNotificationDate, and
            // the result's first letter is capitalized; if wttDateUtils or the parsed result is
            // null, the date text is set to null rather than "-".
            if (mDataList?.get(position)?.createdAt != null) {
                holder?.tvDate?.text =
                    wttDateUtils?.parseNotificationDate(
                        mDataList?.get(position)?.createdAt.toString(),
                    )?.capitalize()
            } else {
                holder?.tvDate?.text = "-"
            }
            if(mDataList?.get(position)?.link!= null) {
                // Opens the item's link when the row is tapped
                viewHolder.itemView.setOnClickListener(InboxLinkClickListener(this, position))
            } else {
                // RecyclerView reuses holders, so clearing the listener stops a recycled row with
                // no link from keeping the previous item's link handler.
                viewHolder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_notification_inbox, parent, false)
        return NormalViewHolder(view)
    }

    fun setData(dataList: List<InboxData>?) {
        this.mDataList = dataList
    }
}
