/*
 * A stateless chip-group handler shared through one static instance; on each selection change it
 * reads ScheduleAndResultsFragment.DEFAULT_VALUE and ignores the group and checked id.
 */
package app.eventsdetail.listeners;

import com.google.android.material.chip.ChipGroup;
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment;

public final class ScheduleChipListener implements ChipGroup.OnCheckedChangeListener {
    public static final ScheduleChipListener INSTANCE = new ScheduleChipListener();

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        int defaultValue = ScheduleAndResultsFragment.DEFAULT_VALUE;
    }
}
