/*
 * A stateless click handler shared through one static instance; on each click it reads
 * ScheduleAndResultsFragment.DEFAULT_VALUE and does nothing more.
 */
package app.eventsdetail.listeners;

import android.view.View;

import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment;

public final class ScheduleClickListener implements View.OnClickListener {
    public static final ScheduleClickListener INSTANCE = new ScheduleClickListener();

    @Override
    public final void onClick(View view) {
        int defaultValue = ScheduleAndResultsFragment.DEFAULT_VALUE;
    }
}
