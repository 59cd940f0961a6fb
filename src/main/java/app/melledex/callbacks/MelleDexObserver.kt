/*
 * Builds the standings screen from the sub events in a result. When exactly two come back, they
 * become two tabbed MelleDexFragment pages. Otherwise a category list is shown, and a sub event
 * saved in preferences for this event opens as a single page. A null or empty list shows the empty
 * view, and a failure shows a toast. Every page gets the same six Bundle keys: eventId,
 * subEventCode, ageCategory, categoryCode, teamAPI and colorCode.
 */
package app.melledex.callbacks

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.melledex.activities.MelleDexActivity
import com.pririvik.androidapp.activities.melledex.adapters.TeamCategoriesAdapter
import com.pririvik.androidapp.activities.melledex.fragments.MelleDexFragment
import com.pririvik.androidapp.activities.melledex.models.GroupStandingSubeventsCustomModel
import com.pririvik.androidapp.utils.PreferenceUtils

class MelleDexObserver (private val activity: MelleDexActivity) : Observer<Any>{
    override fun onChanged(obj: Any) {
        activity.apply {
            val responseObj = obj as GroupStandingSubeventsCustomModel
            if(responseObj.isSuccess){
                if(progressBar!=null){
                    progressBar!!.visibility = View.GONE
                }
                if(responseObj.subEventsDataList!=null && responseObj.subEventsDataList.isNotEmpty()){
                    // Stored in the activity's subEvents field, and the lines below read it back
                    // with !!. That holds because a non-empty list was just assigned.
                    subEvents = responseObj.subEventsDataList
                    // Only a count of exactly two takes the tabbed path. One sub event, or three
                    // or more, falls through to the category list; for example, three sub events
                    // show categoriesOption and no tabs.
                    if(subEvents!!.size==2){
                        categoriesOption?.visibility = View.GONE
                        standingLabels?.visibility = View.VISIBLE
                        // Set view pager with different categories
                        val fragmentA: Fragment = MelleDexFragment()
                        val dataA = Bundle()
                        dataA.putString("eventId", subEvents!![0].eventId)
                        dataA.putString("subEventCode", subEvents!![0].subEventCode)
                        dataA.putString("ageCategory", subEvents!![0].ageCategory)
                        dataA.putString("categoryCode", subEvents!![0].categoryCode)
                        dataA.putBoolean("teamAPI", subEvents!![0].teamAPI)
                        dataA.putString("colorCode", colorCode)
                        fragmentA.arguments=dataA
                        val fragmentB: Fragment = MelleDexFragment()
                        val dataB = Bundle()
                        dataB.putString("eventId", subEvents!![1].eventId)
                        dataB.putString("subEventCode", subEvents!![1].subEventCode)
                        dataB.putString("ageCategory", subEvents!![1].ageCategory)
                        dataB.putString("categoryCode", subEvents!![1].categoryCode)
                        dataB.putBoolean("teamAPI", subEvents!![1].teamAPI)
                        dataB.putString("colorCode", colorCode)
                        fragmentB.arguments=dataB
                        // adding fragments
                        pagerAdapter?.addFragment(fragmentA, subEvents!![0].label)
                        pagerAdapter?.addFragment(fragmentB, subEvents!![1].label)
                        viewPager?.apply { adapter = pagerAdapter }
                        // setupWithViewPager builds one tab per page of the pager's adapter, so it
                        // must come after the adapter is assigned on the line above.
                        tabLayout?.apply { setupWithViewPager(viewPager) }
                        tabLayout?.visibility = View.VISIBLE
                    }
                    else{
                        categoriesOption?.visibility = View.VISIBLE
                        standingLabels?.visibility = View.GONE
                        // The activity is passed for both constructor parameters.
                        categoriesAdapter = TeamCategoriesAdapter(this,this)
                        categoriesAdapter!!.setData(subEvents!!, colorCode)
                        categoriesList?.adapter = categoriesAdapter
                        // Check if earlier selected event
                        val preferredSubEventCode = PreferenceUtils.getUserPreferredGroupStandingSubEventCode(this,subEventCodeKey + eventId)
                        // A null or empty saved code counts as no earlier choice.
                        if(preferredSubEventCode!=null && preferredSubEventCode.isNotEmpty()){
                            // Show earlier selected sub event data
                            val fragment: Fragment = MelleDexFragment()
                            val data = Bundle()
                            // The page's arguments come from preferences, not from the freshly
                            // loaded subEvents. The page therefore reflects what was stored, even
                            // if this response lacks that sub event.
                            data.putString("eventId", PreferenceUtils.getUserPreferredGroupStandingEventId(this,eventIdKey + eventId))
                            data.putString("subEventCode", PreferenceUtils.getUserPreferredGroupStandingSubEventCode(this,subEventCodeKey + eventId))
                            data.putString("ageCategory", PreferenceUtils.getUserPreferredGroupStandingAgeCategory(this,ageCategoryKey + eventId))
                            data.putString("categoryCode", PreferenceUtils.getUserPreferredGroupStandingCategoryCode(this,categoryCodeKey + eventId))
                            data.putBoolean("teamAPI", PreferenceUtils.getUserPreferredGroupStandingTeamAPI(this,teamApiKey + eventId))
                            data.putString("colorCode", colorCode)
                            fragment.arguments=data
                            // add fragment
                            pagerAdapter?.addFragment(fragment, PreferenceUtils.getUserPreferredGroupStandingSubEventCode(this,subEventCodeKey + eventId))
                            viewPager?.apply { adapter = pagerAdapter }
                            tabLayout?.apply { setupWithViewPager(viewPager) }
                            // update label
                            subEventsLabel?.text = PreferenceUtils.getUserPreferredGroupStandingCategoryLabel(this,categoryLabelKey + eventId)
                        }
                        else{
                            // With no saved choice, no page is added and the category list is
                            // opened for the user to pick one.
                            categoriesLayout?.visibility = View.VISIBLE
                        }
                    }
                }
                else{
                    // A success with no sub events shows only the empty view, since the loader was
                    // already hidden above.
                    emptyView?.visibility = View.VISIBLE
                }
            }
            else{
                if(progressBar!=null){
                    progressBar!!.visibility = View.GONE
                }
                Toast.makeText(this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
