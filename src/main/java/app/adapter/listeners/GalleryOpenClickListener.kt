/*
 * Opens GalleryDetailActivity for the tapped item. The item's data goes in as a Serializable under
 * "data", inside a Bundle stored as the "bundle" extra, so the receiving screen must read it back
 * through both keys.
 */
package app.adapter.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririvik.androidapp.activities.gallerydetailactivity.GalleryDetailActivity
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType

class GalleryOpenClickListener(val adapter: LatestRecyclerAdapter,
                               val position: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        // The item is looked up at tap time, so a null item list sends null data.
        var data: LatestDataType? = adapter.items?.get(position)

        val intent = Intent(adapter.context, GalleryDetailActivity::class.java)
        intent.putExtra("bundle", Bundle().apply {
            putSerializable("data", data?.data)
        })
        adapter.context.startActivity(intent)
    }
}
