/*
 * A stateless chip-group handler shared through one static instance; on each selection change it
 * reads TeamsScheduleAndResultsFragment.DEFAULT_INDEX and ignores the group and checked id.
 */
package app.eventsdetail.listeners;

import com.google.android.material.chip.ChipGroup;
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment;

public final class TeamsScheduleChipListener implements ChipGroup.OnCheckedChangeListener {
    public static final TeamsScheduleChipListener INSTANCE = new TeamsScheduleChipListener();

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        int defaultIndex = TeamsScheduleAndResultsFragment.DEFAULT_INDEX;
    }
}
