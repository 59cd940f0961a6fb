/*
 * Ends the filter screen under result code 2002 with an empty intent, so the caller receives no
 * filter data.
 */
package app.eventdetail.filter

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity

class FilterDismissClickListener(private val activity: GalveRexActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.setResult(2002, Intent())
        activity.finish()
    }

}
