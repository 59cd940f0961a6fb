/*
 * Reacts to the sub-events result for the teams standings screen by updating the activity's views
 * and state. On failure it hides the progress bar and shows a toast; on success with no sub events
 * it shows the empty view. Otherwise it stores the list and builds the category adapter. It then
 * either restores the category saved in preferences for this event as a standings fragment in the
 * pager, or opens the category picker.
 */
package app.melledex.callbacks

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.melledex.activities.TeamsMelleDexActivity
import com.pririvik.androidapp.activities.melledex.adapters.TeamCategoriesAdapter
import com.pririvik.androidapp.activities.melledex.fragments.TeamsMelleDexFragment
import com.pririvik.androidapp.activities.melledex.models.GroupStandingSubeventsCustomModel
import com.pririvik.androidapp.utils.PreferenceUtils

class TeamsMelleDexDataObserver(val activity: TeamsMelleDexActivity) : Observer<Any> {
    override fun onChanged(data: Any) {
        // The observed value must be a GroupStandingSubeventsCustomModel; any other type makes
        // this cast throw.
        val response: GroupStandingSubeventsCustomModel = data as GroupStandingSubeventsCustomModel
        if (response.isSuccess) {
            if (null != activity.progressBar) {
                activity.progressBar!!.visibility = View.GONE
            }
            // A null or empty list counts as no data, and in that case the activity's sub-event
            // list and adapter are left unchanged.
            if (null == response.getSubEventsDataList() || response.getSubEventsDataList().isEmpty()) {
                if (null != activity.emptyView) {
                    activity.emptyView!!.visibility = View.VISIBLE
                }
            } else {
                activity.subEventsList = response.getSubEventsDataList()
                if (null != activity.categoriesOptionLayout) {
                    activity.categoriesOptionLayout!!.visibility = View.VISIBLE
                }
                if (null != activity.groupStandingLabels) {
                    activity.groupStandingLabels!!.visibility = View.GONE
                }
                // A new adapter replaces any previous one on each successful update. It is
                // attached to the recycler only if the recycler exists.
                activity.categoriesAdapter = TeamCategoriesAdapter(activity, activity)
                (activity.categoriesAdapter as TeamCategoriesAdapter).setData(response.getSubEventsDataList(), activity.colorCode)
                if (null != activity.categoriesRecycler) {
                    activity.categoriesRecycler!!.adapter = activity.categoriesAdapter as TeamCategoriesAdapter
                }

                // Every preference key is a prefix from the activity plus its eventId, so a saved
                // choice applies to one event only. A non-empty saved sub-event code means a
                // choice was made before.
                if (!(PreferenceUtils.getUserPreferredGroupStandingSubEventCode(activity, activity.subEventCodeKeyPrefix + activity.eventId)).isNullOrEmpty()) {
                    // Create group standings fragment -> add the fragments to pager adapter
                    val melleDexFragment: Fragment = TeamsMelleDexFragment()
                    val bundle = Bundle()
                    bundle.putString("eventId", PreferenceUtils.getUserPreferredGroupStandingEventId(activity, activity.eventIdKeyPrefix + activity.eventId))
                    bundle.putString("subEventCode", PreferenceUtils.getUserPreferredGroupStandingSubEventCode(activity, activity.subEventCodeKeyPrefix + activity.eventId))
                    bundle.putString("ageCategory", PreferenceUtils.getUserPreferredGroupStandingAgeCategory(activity, activity.ageCategoryKeyPrefix + activity.eventId))
                    bundle.putString("categoryCode", PreferenceUtils.getUserPreferredGroupStandingCategoryCode(activity, activity.categoryCodeKeyPrefix + activity.eventId))
                    bundle.putBoolean("teamAPI", PreferenceUtils.getUserPreferredGroupStandingTeamAPI(activity, activity.teamApiKeyPrefix + activity.eventId))
                    bundle.putString("colorCode", activity.colorCode)
                    melleDexFragment.arguments = bundle
                    // The saved sub-event code also serves as the tab title for the new fragment.
                    // If the pager adapter is null, the fragment is not added anywhere.
                    activity.pagerAdapter?.addFragment(melleDexFragment, PreferenceUtils.getUserPreferredGroupStandingSubEventCode(activity, activity.subEventCodeKeyPrefix + activity.eventId))
                    if (null != activity.viewPager) {
                        activity.viewPager!!.adapter = activity.pagerAdapter
                    }
                    if (null != activity.tabLayout) {
                        // The tabs are linked after the pager receives its adapter, so the tab row
                        // is built from that adapter's pages.
                        activity.tabLayout!!.setupWithViewPager(activity.viewPager)
                    }
                    if (null != activity.subEventsLabel) {
                        activity.subEventsLabel!!.text = PreferenceUtils.getUserPreferredGroupStandingCategoryLabel(activity, activity.categoryLabelKeyPrefix + activity.eventId)
                    }
                } else {
                    // With no saved choice, the category list is shown so the user can pick one.
                    if (null != activity.categoriesLayout) {
                        activity.categoriesLayout!!.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            if (null != activity.progressBar) {
                activity.progressBar!!.visibility = View.GONE
            }
            Toast.makeText(activity, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show()
        }
    }
}
