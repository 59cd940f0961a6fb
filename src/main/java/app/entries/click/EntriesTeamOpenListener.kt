/*
 * Opens the team players screen for the team at the bound position of an EntriesTeamsAdapter,
 * reading teamsData and eventId from the adapter at tap time.
 */
package app.entries.click

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsPlayersActivity
import com.pririvik.androidapp.activities.entries.adapters.EntriesTeamsAdapter
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsDatum

/**
 * Team card click handler
 * Opens team players activity
 */
class EntriesTeamOpenListener(
    private val adapter: EntriesTeamsAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, EventEntriesTeamsPlayersActivity::class.java)
        val bundle = Bundle()
        val dataModel: TeamsDatum = adapter.teamsData!![position]
        val eventId = adapter.eventId
        // The team goes in as a Serializable inside a nested bundle under the key bundle, so the
        // receiving activity reads the bundle extra first and then team from it.
        bundle.putSerializable("team", dataModel)
        intent.putExtra("bundle", bundle)
        intent.putExtra("eventId", eventId)
        adapter.context.startActivity(intent)
    }
}
