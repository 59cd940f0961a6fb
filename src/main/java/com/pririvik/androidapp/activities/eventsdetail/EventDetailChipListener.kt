package com.pririvik.androidapp.activities.eventsdetail

import com.google.android.material.chip.ChipGroup

/**
 * No-op listener for chip group selection changes.
 */
internal object EventDetailChipListener : ChipGroup.OnCheckedChangeListener {
    /**
     * ChipGroup still updates checked state; only the callback is ignored.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {}
}
