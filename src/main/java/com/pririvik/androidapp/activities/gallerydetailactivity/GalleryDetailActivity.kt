/*
 * Shows one gallery item. The item arrives as a serialized LatestData in the launching intent. Its
 * title, teaser, category name and formatted date fill the header text views. Its photo list goes
 * to a GalleryRecyclerAdapter shown in a vertical list. The activity is also passed to that
 * adapter as its click listener.
 */
package com.pririvik.androidapp.activities.gallerydetailactivity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.LatestData
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked

class GalleryDetailActivity : AppCompatActivity(), IAdapterClicked{
    private var tvTitle: TextView? = null
    private var tvTeaser: TextView? = null
    private var latestData: LatestData? = null
    private var tvCategory: TextView? = null
    private var tvDate: TextView? = null
    private var recyclerView: RecyclerView? = null
    lateinit var galleryRecyclerAdapter: GalleryRecyclerAdapter
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_detail)
        tvCategory = findViewById(R.id.tvCategory)
        tvDate = findViewById(R.id.tvDate)
        tvTitle = findViewById(R.id.tvTitle)
        tvTeaser = findViewById(R.id.tvTeaser)
        recyclerView = findViewById(R.id.recyclerView)

        // The object is read from the Serializable extra "data" inside the bundle extra "bundle".
        // If either is absent, latestData stays null and each header text view below gets null
        // text.
        if (intent.getBundleExtra("bundle")?.getSerializable("data") != null) {
            latestData = intent.getBundleExtra("bundle")?.getSerializable("data") as LatestData
        }
        tvTitle?.text = latestData?.title
        tvTeaser?.text = latestData?.teaser
        tvCategory?.text = latestData?.category?.name
        tvDate?.text = latestData?.getFormattedDate()
        val photoList = latestData?.photos
        // setData comes before the adapter is attached because the adapter reads its photo list
        // when the RecyclerView first asks for the item count.
        galleryRecyclerAdapter = GalleryRecyclerAdapter(this, this)
        galleryRecyclerAdapter.setData(photoList)
        layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = galleryRecyclerAdapter
    }

    override fun onBackButtonTapped() {

    }

    override fun itemPosition(position: Int) {

    }

    override fun displayAlertDialog(position: Int) {

    }

    override fun scrollToSecondPosition() {

    }


}
