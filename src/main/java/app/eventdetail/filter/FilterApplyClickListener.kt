/*
 * Ends the filter screen with the adapter's current selection. It builds a comma-separated string
 * from the selected filter keys, with the match-state labels placed first, and returns the
 * selection and that string to the caller under result code 2001.
 */
package app.eventdetail.filter

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity

class FilterApplyClickListener(private val activity: GalveRexActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val selectedFilters = activity.galveRexAdapter.selectedFilters
        val currentFilters = activity.galveRexAdapter.selectedFilters

        val selectedFilterLabels = currentFilters.size - 1
        val sb = StringBuilder("")

        //MATCH STATE : USE SPECIAL FORMATTING 1. LIVE LABELS 2. UPCOMING LABELS

        currentFilters.forEach {
            val label = it.key
            val filter = it.value

            // Live is always inserted at the front, so it leads the string whatever the map's
            // iteration order. This label match ignores case.
            if (label.equals("Live", true)) {
                if (sb.isEmpty()){
                    sb.insert(0, label)
                } else {
                    sb.insert(0, "$label, ")
                }
            } else if (label.equals("Upcoming", true)) {
                // Upcoming goes after Live only when the exact key "Live" is present, and
                // otherwise goes to the front. E.g. the order Cricket, Upcoming, Live gives
                // "Cricket", then "Cricket, Upcoming", then "Live, Cricket, Upcoming".
                if (currentFilters.containsKey("Live")) {
                    if (sb.isEmpty()){
                        sb.append(label)
                    } else {
                        sb.append(", $label")
                    }
                } else {
                    if (sb.isEmpty()){
                        sb.insert(0, label)
                    } else {
                        sb.insert(0, "$label, ")
                    }
                }
            } else {
                if (sb.isEmpty()) {
                    sb.append(label)
                } else {
                    sb.append(", $label")
                }
            }
        }


        val intent = Intent()
        intent.putExtra("FILTERED_DATA", selectedFilters)
        intent.putExtra("LABEL_DATA", sb.toString())
        activity.setResult(2001, intent)
        activity.finish()
    }
}
