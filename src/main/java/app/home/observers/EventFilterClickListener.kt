/*
 * Opens GalveRexActivity for a result, sending the fragment's filter model list and current
 * selection with the view name "EVENTS" and a fixed colour code inside the "bundle" extra.
 */
package app.home.observers

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.EventsFragment

class EventFilterClickListener(val fragment: EventsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(fragment.homeActivity, GalveRexActivity::class.java)
        val bundle = Bundle().apply {
            putSerializable("EVENT_DETAIL_FILTER_DATA", fragment.filterModelList)
            putSerializable("SELECTED_EVENTS", fragment.selectedFilters)
            putString("VIEW_NAME", "EVENTS")
            putString("colorCode", "#FF7F00")
        }
        intent.putExtra("bundle", bundle)
        // Started from the fragment under filterRequestCode, so the result is delivered back to
        // the fragment.
        fragment.startActivityForResult(intent, fragment.filterRequestCode)

    }
}
