/*
 * Opens GalleryDetailActivity, passing the adapter's dataType?.data as a Serializable under "data"
 * in a Bundle sent as the "bundle" extra.
 */
package app.adapter.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririvik.androidapp.activities.gallerydetailactivity.GalleryDetailActivity
import com.pririvik.androidapp.activities.homeactivity.adapters.HorizontalPhotosAdapter

class PhotoGalleryClickListener(
    private val adapter: HorizontalPhotosAdapter
    ) : View.OnClickListener{

    override fun onClick(v: View?) {
        adapter.apply {
            val intent = Intent(context, GalleryDetailActivity::class.java)
            val bundle = Bundle()
            // The listener has no position, so every tap sends whatever dataType holds at that
            // moment.
            bundle.putSerializable("data", dataType?.data)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
}
