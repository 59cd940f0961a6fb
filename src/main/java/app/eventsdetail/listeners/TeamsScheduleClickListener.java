/*
 * A stateless click handler shared through one static instance; on each click it reads
 * TeamsScheduleAndResultsFragment.DEFAULT_INDEX and does nothing more.
 */
package app.eventsdetail.listeners;

import android.view.View;

import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment;

public final class TeamsScheduleClickListener implements View.OnClickListener {
    public static final TeamsScheduleClickListener INSTANCE = new TeamsScheduleClickListener();

    @Override
    public final void onClick(View view) {
        int defaultIndex = TeamsScheduleAndResultsFragment.DEFAULT_INDEX;
    }
}
