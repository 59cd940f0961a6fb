/*
 * Turns a loaded BracketsCustomModel into the draws activity's view pager. It stores the main and
 * qualification lists on the activity, builds a new BaseViewPagerAdapter and fills it with
 * TeamsDrawsFragment pages whose arguments come from the activity's intent extras and saved
 * sub-event code. A qualifier item with both lists non-empty gets two pages, qualifying then main,
 * with tabs shown. Any other case gets a single main page with tabs hidden. After the adapter is
 * attached, a stored per-event preference picks the starting page and the progress bar is hidden.
 */
package app.draws.listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.pririvik.androidapp.activities.bracketsactivity.TeamsDrawsFragment
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomModel
import com.pririvik.androidapp.activities.draws.TeamsDrawsActivity
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.PreferenceUtils

class DrawsLoadedObserver(private val activity: TeamsDrawsActivity?) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The value must be a non-null BracketsCustomModel; anything else makes this cast throw
        // before the activity is touched.
        val response = o as BracketsCustomModel
        val qualifyingFragment: TeamsDrawsFragment
        val mainFragment: TeamsDrawsFragment
        // The activity must be non-null here. The lists are stored on the activity first and then
        // read back, so the checks below use the activity's copies.
        activity!!.mainDrawsListData = response.mainDrawList
        activity.qualifyingDrawsListData = response.qualificationList
        val isQualifier = activity.isQualifierItem
        val mainDrawsList = activity.mainDrawsListData
        val qualifyingDrawsList = activity.qualifyingDrawsListData
        // A new adapter is created on each change, so pages are not appended to those from a
        // previous load.
        activity.viewPagerAdapter =
            BaseViewPagerAdapter(activity.supportFragmentManager)
        val gson = Gson()
        // Example: a qualifier item with 8 main entries and 4 qualification entries takes this
        // branch and gets two tabs. The same item with an empty or null qualification list falls
        // to the single-page branch.
        if (isQualifier && null != mainDrawsList && mainDrawsList.size > 0 && null != qualifyingDrawsList && qualifyingDrawsList.size > 0) {
            qualifyingFragment = TeamsDrawsFragment()
            mainFragment = TeamsDrawsFragment()
            activity.intentColorCode = activity.intent.getStringExtra("colorCode")
            activity.intentDocumentCode = activity.intent.getStringExtra("documentCode")
            activity.intentEventID = activity.intent.getStringExtra("eventId")
            val qualifierData = Bundle()
            qualifierData.putBoolean(
                GlobalConstants.IS_QUALIFIER_ITEM,
                activity.intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
            )
            // The qualification list reaches the fragment as a Gson JSON string under the
            // drawsList key.
            qualifierData.putString("drawsList", gson.toJson(qualifyingDrawsList))
            qualifierData.putString("screenName", activity.QUALIFYING_SCREEN)
            qualifierData.putString(
                "label",
                activity.getSavedSubEventCode("SUB_EVENT_CODE_" + activity.eventId!!).toString()
            )
            qualifierData.putBoolean("isDoubleRequest", activity.isDoublesCategory)
            qualifyingFragment.arguments = qualifierData
            val mainData = Bundle()
            mainData.putBoolean(
                GlobalConstants.IS_QUALIFIER_ITEM,
                activity.intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
            )
            mainData.putString("screenName", activity.MAIN_SCREEN)
            mainData.putString(
                "label",
                activity.getSavedSubEventCode("SUB_EVENT_CODE_" + activity.eventId!!).toString()
            )
            mainData.putBoolean("isDoubleRequest", activity.isDoublesCategory)
            mainFragment.arguments = mainData
            // Pages are added in this order, so Group Stage is index 0 and Main Draw is index 1,
            // which the preference check below relies on.
            if (null != activity.viewPagerAdapter) activity.viewPagerAdapter!!.addFragment(
                qualifyingFragment,
                "Group Stage"
            )
            if (null != activity.viewPagerAdapter) activity.viewPagerAdapter!!.addFragment(
                mainFragment,
                "Main Draw"
            )
            if (null != activity.tabLayout) activity.tabLayout!!.setVisibility(View.VISIBLE)
        } else {
            val mainFragmentOnly: Fragment = TeamsDrawsFragment()
            val mainData1 = Bundle()
            activity.intentColorCode = activity.intent.getStringExtra("colorCode")
            activity.intentDocumentCode = activity.intent.getStringExtra("documentCode")
            activity.intentEventID = activity.intent.getStringExtra("eventId")
            mainData1.putBoolean(
                GlobalConstants.IS_QUALIFIER_ITEM,
                activity.intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
            )
            mainData1.putString("screenName", "Main Stage")
            mainData1.putString(
                "label",
                activity.getSavedSubEventCode("SUB_EVENT_CODE_" + activity.eventId!!).toString()
            )
            mainData1.putBoolean("isDoubleRequest", activity.isDoublesCategory)
            mainFragmentOnly.arguments = mainData1
            if (null != activity.viewPagerAdapter) activity.viewPagerAdapter!!.addFragment(
                mainFragmentOnly,
                "Main Draw"
            )
            if (null != activity.tabLayout) activity.tabLayout!!.setVisibility(View.GONE)
        }
        // The adapter is attached only after all pages are added, and setupWithViewPager then
        // builds one tab per page title.
        activity.viewPager!!.adapter = activity.viewPagerAdapter
        if (null != activity.tabLayout) activity.tabLayout!!.setupWithViewPager(activity.viewPager)
        // A true preference for this event id opens page 0, and false opens page 1.
        if (PreferenceUtils.getDrawsUserPrefferedisQualifier(
                "ENTRIES_ISQUALIFIER_" + activity.intent.getStringExtra("eventId"),
                activity
            )
        ) {
            activity.viewPager!!.currentItem = 0
        } else {
            activity.viewPager!!.currentItem = 1
        }
        if (activity.progressBar != null) activity.progressBar!!.visibility =
            View.GONE
    }
}
