/*
 * Shows the travel guide layout. On each resume it reads a serializable model from the arguments
 * under "dataList" into customModel and logs its title.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments.subfragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.TravelGuideCustomModel

class TravelGuideFragment  : Fragment(){
    var customModel: TravelGuideCustomModel? = null
    private var logTag: String = "TRAVEL_GUIDE_FRAGMENT"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val homeActivity = activity as HomeActivity?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.adapter_travel_guide, container, false)
    }

    override fun onResume() {
        super.onResume()
        val bundle = arguments
        // The read runs on every resume, so customModel is refreshed each time. With no arguments
        // or no entry it keeps its earlier value.
        if (bundle?.getSerializable("dataList") != null) {
            customModel = bundle?.getSerializable("dataList") as TravelGuideCustomModel
            // The title must be non-null, or the !! throws.
            Log.d(logTag, customModel?.title!!)
        }
    }
}
