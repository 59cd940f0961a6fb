/*
 * Lists an event's sponsors in a vertical RecyclerView, using the model, title, id and colour
 * passed in the intent's "bundle" extra. onCreate reads these values, tints the back button and
 * hands the sponsor data to SponsorListAdapter, and onResume builds an event-id map.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.SponsorListAdapter
import com.pririvik.androidapp.activities.eventsdetail.models.SponsorListModel

import java.util.HashMap

import app.eventdetail.dialogs.SponsorListCloseListener

class SponsorListActivity: AppCompatActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }

    var sponsorListModel: SponsorListModel? = null
    var eventTitle: String? = null
    var eventId: String? = null
    var colorCode:String? = null
    var adapter: SponsorListAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    var titleView: TextView? = null
    var recyclerView: RecyclerView? = null
    var backButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sponsor_list)

        titleView = findViewById(R.id.tvTitle)
        recyclerView = findViewById(R.id.rvSponsorList)
        backButton = findViewById(R.id.ivBack)

        val intent = intent
        // The title, id and colour are read only when a SponsorListModel is present; without
        // "data", all four stay null and the adapter gets null data.
        if(intent.getBundleExtra("bundle")?.getSerializable("data") != null) {
            sponsorListModel = intent.getBundleExtra("bundle")?.getSerializable("data")  as SponsorListModel?
            eventTitle = intent.getBundleExtra("bundle")?.getString("eventTitle")
            eventId = intent.getBundleExtra("bundle")?.getString("eventID")
            colorCode = intent.getBundleExtra("bundle")?.getString("colorCode")
        }

        Log.d("", "")

        if(colorCode != null) {
            // Color.parseColor accepts forms like #RRGGBB and throws IllegalArgumentException for
            // a string it cannot read.
            val color = Color.parseColor(colorCode)
            backButton?.backgroundTintList = ColorStateList.valueOf(color)
        }

        backButton?.setOnClickListener(SponsorListCloseListener(this))
        titleView?.text = eventTitle

        // The sponsor data is passed both to the constructor and through setData.
        adapter = SponsorListAdapter(this, eventTitle, eventId, sponsorListModel?.data)
        adapter?.setData(sponsorListModel?.data)
        layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

    }

    override fun onResume() {
        super.onResume()
        val eventMap: HashMap<String, String> = HashMap()
        // eventId must be set by now; the !! throws when the bundle had no "data" or no "eventID"
        // entry.
        eventMap.put("event_id", eventId!!)

    }

}
