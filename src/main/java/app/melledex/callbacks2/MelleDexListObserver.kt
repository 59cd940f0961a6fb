/*
 * Handles group-list results for MelleDexFragment. A successful result hides the progress bar,
 * ends pull-to-refresh and, when groupsList is present, loads it into the fragment's adapter with
 * the fragment's colour, event, sub-event, category and age-category values before reattaching the
 * adapter. A failed result clears the same indicators and shows a toast.
 */
package app.melledex.callbacks2

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.melledex.fragments.MelleDexFragment
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

/**
 * Same as MelleDexAdapterObserver except that setData gets false as its second argument.
 */
class MelleDexListObserver(private val fragment: MelleDexFragment): Observer<Any>{
    override fun onChanged(it: Any?) {
        val model = it as GroupDetailsCustomModel
        if(model.isSuccess) {
            fragment.progressBar?.visibility = View.GONE
            fragment.swipeRefreshLayout?.isRefreshing = false
            if (model.groupsList != null) {
                fragment.adapter?.setData(model.groupsList!!,false,fragment.colorCode,fragment.eventId,fragment.subEventCode,fragment.categoryCode,fragment.ageCategory)
                fragment.recyclerView?.adapter = fragment.adapter
            }

        }else{
            fragment.progressBar?.visibility = View.GONE
            fragment.swipeRefreshLayout?.isRefreshing = false
            // requireContext throws if the fragment is no longer attached when a failed result
            // arrives.
            Toast.makeText(fragment.requireContext(),"Something went wrong. Please try again later.",Toast.LENGTH_LONG).show()
        }
    }

}
