package app.async

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.HomeActivity

/** Requests the details of the video named by the deep link's "vid" query parameter. */
class DeepLinkObserver(private val activity: HomeActivity) : Observer<ArrayList<*>?> {

    /**
     * The emitted list is ignored; each emission re-reads the intent that launched the activity.
     */
    override fun onChanged(data: ArrayList<*>?) {
        val deepLinkUri = activity.getIntent().getData()
        val slug = deepLinkUri?.getQueryParameter("vid")
        // Throws when the link has no data or no vid parameter.
        activity.videoViewModel.callVideoDetail(slug!!)
    }
}
