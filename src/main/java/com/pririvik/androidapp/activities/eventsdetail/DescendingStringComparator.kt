/*
 * Orders nullable strings from greatest to least; a null compares as the text "null".
 */
package com.pririvik.androidapp.activities.eventsdetail

class DescendingStringComparator: Comparator<String?> {
    override fun compare(first: String?, second: String?): Int {
        // descending instead of ascending
        return compareValues(second.toString(), first.toString())
    }
}
