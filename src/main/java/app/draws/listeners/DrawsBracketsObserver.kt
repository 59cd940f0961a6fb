/*
 * Builds the draws pager when a brackets result arrives. It stores the main and qualifying lists
 * on the activity and replaces its pager adapter. It then adds either two tabs (qualifying, then
 * main) or one main tab, binds the tab layout and picks the page to show. Which page opens comes
 * from the saved qualifier preference for the event ID in the intent. It also copies colour,
 * document code and event ID extras from the intent into activity fields and hides the progress
 * bar.
 */
package app.draws.listeners

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.pririvik.androidapp.activities.bracketsactivity.DrawsFragment
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomModel
import com.pririvik.androidapp.activities.draws.DrawsActivity
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.PreferenceUtils

class DrawsBracketsObserver(private val activity: DrawsActivity) : Observer<Any> {

    override fun onChanged(t: Any?) {
        // Any value that is not a BracketsCustomModel, null included, makes this cast throw.
        val resultResponse = t as BracketsCustomModel
        activity.mainDrawsListData = resultResponse.mainDrawList
        activity.qualifyingDrawsListData = resultResponse.qualificationList

        val mainDrawsList = activity.mainDrawsListData
        val qualifyingDrawsList = activity.qualifyingDrawsListData

        // A new adapter is made on each emission, so pages from an earlier result are dropped, not
        // added to.
        activity.viewPagerAdapter = BaseViewPagerAdapter(activity.supportFragmentManager)

        val gson = Gson()

        // Two tabs are built only if the activity is in qualifier mode and both lists have at
        // least one entry. For example, a qualifier event whose qualifying list is empty falls
        // through to the single main-draw tab.
        if (activity.isQualifier && mainDrawsList != null && mainDrawsList.size > 0 && qualifyingDrawsList != null && qualifyingDrawsList.size > 0) {

            val qualifyingDraws = DrawsFragment()

            val mainDraws = DrawsFragment()

            activity.intentColorCode = activity.intent.getStringExtra("colorCode")
            activity.intentDocumentCode = activity.intent.getStringExtra("documentCode")
            activity.intentEventID = activity.intent.getStringExtra("eventId")

            val bundle = Bundle().apply {
                putBoolean(
                    GlobalConstants.IS_QUALIFIER_ITEM, activity.intent.getBooleanExtra(
                        GlobalConstants.IS_QUALIFIER_ITEM, false))
                // Only the qualifying fragment gets its list, serialised to JSON. The main-draw
                // bundle below carries no "drawsList".
                putString("drawsList", gson.toJson(qualifyingDrawsList))
                putString("screenName", activity.QUALIFYING_SCREEN)
                // The label is the saved sub-event code for this event, so eventId must be
                // non-null or the !! throws.
                putString(
                    "label",
                    activity.getSavedSubEventCode("SUB_EVENT_CODE_" + activity.eventId!!).toString()
                )
                putBoolean("isDoubleRequest", activity.isDoubles)
            }

            qualifyingDraws.arguments = bundle

            val bundle1 = Bundle().apply {
                putBoolean(
                    GlobalConstants.IS_QUALIFIER_ITEM, activity.intent.getBooleanExtra(
                        GlobalConstants.IS_QUALIFIER_ITEM, false))
                putString("screenName", activity.MAIN_SCREEN)
                putString(
                    "label",
                    activity.getSavedSubEventCode("SUB_EVENT_CODE_" + activity.eventId!!).toString()
                )
                putBoolean("isDoubleRequest", activity.isDoubles)
            }

            mainDraws.arguments = bundle1

            // Adding order sets page indexes: qualifying is page 0 and main is page 1, which the
            // page choice below depends on.
            activity.viewPagerAdapter?.addFragment(qualifyingDraws, "Qualifying Draw")
            activity.viewPagerAdapter?.addFragment(mainDraws, "Main Draw")
            activity.tabLayout?.visibility = View.VISIBLE
        } else {
            val mainDraws = DrawsFragment()

            val bundle1 = Bundle().apply {
                activity.intentColorCode = activity.intent.getStringExtra("colorCode")
                activity.intentDocumentCode = activity.intent.getStringExtra("documentCode")
                activity.intentEventID = activity.intent.getStringExtra("eventId")

                putBoolean(
                    GlobalConstants.IS_QUALIFIER_ITEM, activity.intent.getBooleanExtra(
                        GlobalConstants.IS_QUALIFIER_ITEM, false))
                putString("screenName", "Main Draws Screen")
                putString(
                    "label",
                    activity.getSavedSubEventCode("SUB_EVENT_CODE_" + activity.eventId!!).toString()
                )
                putBoolean("isDoubleRequest", activity.isDoubles)
            }

            mainDraws.arguments = bundle1

            activity.viewPagerAdapter?.addFragment(mainDraws, "Main Draw")
            // With one page there is nothing to switch between, so the tab strip is removed from
            // layout.
            activity.tabLayout?.visibility = View.GONE
        }

        activity.viewPager.adapter = activity.viewPagerAdapter
        activity.tabLayout?.setupWithViewPager(activity.viewPager)

        val isQualifier = PreferenceUtils.getDrawsUserPrefferedisQualifier(
            "ENTRIES_ISQUALIFIER_" + activity.intent.getStringExtra("eventId"),
            activity
        )
        // With two tabs, a saved qualifier preference opens the qualifying page and otherwise the
        // main page.
        if (isQualifier) {
            activity.viewPager.currentItem = 0

        } else {
            activity.viewPager.currentItem = 1
        }

        activity.progressBar?.visibility = View.GONE
    }
}
