/*
 * Routes a tap on one row of the event detail list to the screen or action named by that row's
 * clickAction. The listener is built with the adapter and a fixed row position. On each tap it
 * reads that row's model from the adapter's data and tests clickAction against a chain of literal
 * strings. The first match wins, and an unmatched or null model does nothing. Most branches put
 * the row's event data into a Bundle under "bundle" and start an activity from the adapter's
 * context. DRAWS and WEB_VIEW hand off to adapter methods instead. When the event id is "2751",
 * the DRAWS, GROUP STANDINGS, SCHEDULE and ENTRIES branches pick Teams variants of their target
 * screens.
 */
package app.eventdetail.click

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.EventEntriesActivity
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.SponsorListActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoGenericActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.VIPHospitalityActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.EventDetailIntermediateAdapter
import com.pririvik.androidapp.activities.melledex.activities.MelleDexActivity
import com.pririvik.androidapp.activities.melledex.activities.TeamsMelleDexActivity
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity
import com.pririvik.androidapp.activities.scoresandschedule.TeamsScoresAndScheduleActivity
import com.pririvik.androidapp.utils.GlobalConstants
import java.util.HashMap

//class to handle click actions
class EventDetailClickListener(val adapter: EventDetailIntermediateAdapter, val position:Int): View.OnClickListener {
    /**
     * The model is whatever item sits at the captured position when the tap happens. If
     * adapter.data is null, model is null, every clickAction comparison below is false and the tap
     * is ignored.
     */
    override fun onClick(v: View?) {

        val model=adapter.data?.get(position)
        if(!model?.analyticsTag.isNullOrEmpty()) {
            val eventID= model?.eventDataFromListView?.eventId
            val map: HashMap<String, String?> = HashMap()
            map["event_id"] = eventID
            if (model?.clickAction.equals("WEB_VIEW")) {
                model?.label.equals(adapter.context.getString(R.string.where_to_watch))
            }
        }

        // DRAWS checks the adapter-level eventID, not the row's own eventId. Qualification rows
        // open draws at once, and other rows need bracket data first. For example,
        // isQualificationItem false with isBracketDataAvailable null fails both == true tests, so
        // the alert is shown instead.
        if (model?.clickAction=="DRAWS") {
            if (adapter.eventID == "2751") {
                if (model?.isQualificationItem == true) {
                    // Passes the row's event id, qualification flag, document code and event type
                    // color code, in the same order as the non-Teams openDraws call below.
                    adapter.openTeamsDraws(model?.eventDataFromListView?.eventId, model?.isQualificationItem,model?.eventDataFromListView?.documentCode, model?.eventDataFromListView?.eventType?.colorCode)
                } else {
                    if (model?.isBracketDataAvailable == true) {
                        adapter.openTeamsDraws(model?.eventDataFromListView?.eventId, model?.isQualificationItem,model?.eventDataFromListView?.documentCode, model?.eventDataFromListView?.eventType?.colorCode)
                    } else {
                        // Without bracket data, the alert goes through the adapter's
                        // iEventsAdapter callback and no screen is opened.
                        adapter.iEventsAdapter.displayBracketAlertDialog()
                    }
                }
            } else {
                // Same decision as the Teams branch, but opens the draws through openDraws.
                if (model?.isQualificationItem == true) {
                    adapter.openDraws(model?.eventDataFromListView?.eventId, model?.isQualificationItem,model?.eventDataFromListView?.documentCode, model?.eventDataFromListView?.eventType?.colorCode)
                } else {
                    if (model?.isBracketDataAvailable == true) {
                        adapter.openDraws(model?.eventDataFromListView?.eventId, model?.isQualificationItem,model?.eventDataFromListView?.documentCode, model?.eventDataFromListView?.eventType?.colorCode)
                    } else {
                        adapter.iEventsAdapter.displayBracketAlertDialog()

                    }
                }
            }

        }

        else if (model?.clickAction=="GROUP STANDINGS") {
            // Unlike DRAWS, this branch picks the Teams screen by the row's own eventId. It passes
            // colorCode and eventId as plain extras, with no Bundle.
            val intent: Intent= Intent()
            val eventID=model?.eventDataFromListView?.eventId
            if (eventID=="2751") {
                intent.setClass(adapter.context, TeamsMelleDexActivity::class.java)
                intent.putExtra("colorCode", model?.eventDataFromListView?.eventType?.colorCode)
                intent.putExtra("eventId", eventID)
                adapter.context.startActivity(intent)
            }
            else {
                intent.setClass(adapter.context, MelleDexActivity::class.java)
                intent.putExtra("colorCode", model?.eventDataFromListView?.eventType?.colorCode)
                intent.putExtra("eventId", eventID)
                adapter.context.startActivity(intent)
            }
        }

        else if (model?.clickAction=="SCHEDULE") {
            // The global flag is set before the data check, so it stays true even when only the
            // alert dialog is shown and no screen starts.
            GlobalConstants._isFromIntermediate = true
            val bundleData = Bundle()
            if (adapter.eventID=="2751")
            {
                // The event data goes in as a Serializable under "data", inside the Bundle that is
                // later attached under "bundle".
                bundleData.putSerializable("data", model?.eventDataFromListView)
                    // A row flagged isDataNotAvailable reports its position to iAdapterClicked to
                    // show an alert, instead of starting the schedule screen.
                    if(model?.isDataNotAvailable == true){
                        adapter.iAdapterClicked.displayAlertDialog(position)
                    }else{
                        val intent = Intent(adapter.context, TeamsScoresAndScheduleActivity::class.java)
                        intent.putExtra("bundle", bundleData)
                        // The event data's brackets value is passed through as
                        // isBracketsDataAvailable. The entries flag on the next line is always
                        // false for schedule screens.
                        intent.putExtra("isBracketsDataAvailable", model?.eventDataFromListView?.brackets)
                        intent.putExtra("isEntriesDataAvailable", false)
                        intent.putExtra(GlobalConstants.IS_QUALIFIER_ITEM,model?.isQualificationItem)
                        adapter.context.startActivity(intent)
                    }
            }
            else
            {
                bundleData.putSerializable("data", model?.eventDataFromListView)
                if(model?.isDataNotAvailable==true)
                {
                    adapter.iAdapterClicked.displayAlertDialog(position)
                }
                else{
                    // Same extras as the Teams branch; only the target activity differs.
                    val intent =  Intent(adapter.context, ScoresAndScheduleActivity::class.java)
                    intent.putExtra("bundle", bundleData)
                    intent.putExtra("isBracketsDataAvailable", model?.eventDataFromListView?.brackets)
                    intent.putExtra("isEntriesDataAvailable", false)
                    intent.putExtra(GlobalConstants.IS_QUALIFIER_ITEM,model?.isQualificationItem)
                    adapter.context.startActivity(intent)
                }
            }


        }
        else if (model?.clickAction=="ENTRIES") {

            // The bundle is built once before the event-id split, because both entries screens
            // receive the same "data" payload.
            val bundleData = Bundle()
            bundleData.putSerializable("data", model?.eventDataFromListView)

            if (adapter.eventID == "2751")
            {
                // Intent.putExtra returns the same Intent, so the chained call still gives the
                // Intent to which more extras are added.
                val intent: Intent = Intent(adapter.context, EventEntriesTeamsActivity::class.java)
                    .putExtra("bundle", bundleData)

                // Qualification rows force both availability flags to true, whatever the event
                // data says. For example, brackets false and entriesOver false with
                // isQualificationItem true still sends true and true.
                if (model?.isQualificationItem == true) {
                    intent.putExtra("isBracketsDataAvailable", true)
                    intent.putExtra("isEntriesDataAvailable", true)
                } else {
                    // Non-qualification rows forward the event data's brackets and entriesOver
                    // values as they are.
                    intent.putExtra("isBracketsDataAvailable", model?.eventDataFromListView?.brackets)
                    intent.putExtra("isEntriesDataAvailable", model?.eventDataFromListView?.entriesOver)
                }
                intent.putExtra(GlobalConstants.IS_QUALIFIER_ITEM, model?.isQualificationItem)
                adapter.context.startActivity(intent)

            }
            else {
                // Mirrors the Teams entries branch, including the forced flags for qualification
                // rows.
                val intent: Intent = Intent(adapter.context, EventEntriesActivity::class.java)
                    .putExtra("bundle", bundleData)
                if (model?.isQualificationItem == true) {
                    intent.putExtra("isBracketsDataAvailable", true)
                    intent.putExtra("isEntriesDataAvailable", true)
                } else {
                    intent.putExtra("isBracketsDataAvailable", model?.eventDataFromListView?.brackets)
                    intent.putExtra("isEntriesDataAvailable", model?.eventDataFromListView?.entriesOver)
                }
                intent.putExtra(GlobalConstants.IS_QUALIFIER_ITEM, model?.isQualificationItem)

                adapter.context.startActivity(intent)

            }

        }
        else if (model?.clickAction=="EVENT_PARTNERS") {
            // The partner screen gets the adapter's sponsorListModel as "data", not the row's
            // event data. Event id and title come from the adapter, and only colorCode comes from
            // the row.
            val intentSponsorListActivity =Intent(adapter.context, SponsorListActivity::class.java)
            val sponsorBundleData = Bundle()
            sponsorBundleData.putSerializable("data", adapter.sponsorListModel)
            sponsorBundleData.putString("eventID", adapter.eventID)
            sponsorBundleData.putString("eventTitle", adapter.eventTitle)
            sponsorBundleData.putString("colorCode",model?.eventDataFromListView?.eventType?.colorCode)
            intentSponsorListActivity.putExtra("bundle", sponsorBundleData)
            adapter.context.startActivity(intentSponsorListActivity)
        }

        else if (model?.clickAction=="TICKETINFO") {

            // TICKETINFO and TICKETINFOGENERIC build identical bundles: row data, adapter eventID
            // and eventTitle, and row colorCode. Only the target activity differs.
            val intent: Intent= Intent(adapter.context, TicketInfoActivity::class.java)
            val bundle: Bundle= Bundle()
            bundle.putSerializable("data", model?.eventDataFromListView)
            bundle.putString("eventID", adapter.eventID)
            bundle.putString("eventTitle", adapter.eventTitle)
            bundle.putString("colorCode", model?.eventDataFromListView?.eventType?.colorCode)
            intent.putExtra("bundle", bundle)
            adapter.context.startActivity(intent)
        }
        else if (model?.clickAction=="TICKETINFOGENERIC") {

            // The generic ticket screen gets exactly the same bundle keys as TicketInfoActivity
            // above.
            val intent: Intent= Intent(adapter.context, TicketInfoGenericActivity::class.java)
            val bundle: Bundle= Bundle()
            bundle.putSerializable("data", model?.eventDataFromListView)
            bundle.putString("eventID", adapter.eventID)
            bundle.putString("eventTitle", adapter.eventTitle)
            bundle.putString("colorCode", model?.eventDataFromListView?.eventType?.colorCode)
            intent.putExtra("bundle", bundle)
            adapter.context.startActivity(intent)

        }
        else if (model?.clickAction=="WEB_VIEW") {

            // The row's webURL, which may be null when model fields are missing, goes straight to
            // the adapter's custom-tab launcher.
            adapter.launchCustomTab(model?.webURL)
        }
        else if (model?.clickAction=="VIP") {
            val intentVIPHospitalityActivity= Intent(adapter.context, VIPHospitalityActivity::class.java)
            val vIPBundleData= Bundle()
            // Like the ticket screens, the VIP bundle carries the row's event data under
            // "data".
            vIPBundleData.putSerializable("data", model?.eventDataFromListView)
            // The adapter's eventID and eventTitle go alongside the row data, under the same keys
            // the ticket and partner screens use.
            vIPBundleData.putString("eventID", adapter.eventID)
            vIPBundleData.putString("eventTitle", adapter.eventTitle)
            vIPBundleData.putString("colorCode", model?.eventDataFromListView?.eventType?.colorCode)
            intentVIPHospitalityActivity.putExtra("bundle", vIPBundleData)
            adapter.context.startActivity(intentVIPHospitalityActivity)
        }
    }
}
