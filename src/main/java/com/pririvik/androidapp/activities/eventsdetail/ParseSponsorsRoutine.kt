/*
 * Parses a sponsor JSON string into SponsorListModel, stores its data in sponsors, and posts the
 * model to sponsorListData on Main. A parse exception is only logged, so null is posted.
 */
package com.pririvik.androidapp.activities.eventsdetail

import android.util.Log
import com.pririvik.androidapp.activities.eventsdetail.models.SponsorListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventsViewModel.parseSponsorsRoutine(gsonInstance: com.google.gson.Gson, data: String?) {
    var sponsorListModel: SponsorListModel? = null
    try {
        sponsorListModel = gsonInstance.fromJson(data,
            SponsorListModel::class.java)
        // Runs only after a successful parse; on an exception sponsors keeps its previous value.
        sponsors = sponsorListModel?.data
    }catch(ex:Exception){
        Log.d("SPONSOR_LIST_EXCEPTION","TRUE")
    }
    withContext(Dispatchers.Main)
    {
        this@parseSponsorsRoutine.sponsorListData.value = sponsorListModel
    }
}
