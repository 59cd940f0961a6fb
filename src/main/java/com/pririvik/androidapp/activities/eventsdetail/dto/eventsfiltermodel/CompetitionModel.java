/*
 * Gives filter competitions a sort order: compareTo ranks by sub-event index, then by label, and
 * both steps go through compareText.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel;

import java.io.Serializable;

/**
 * One competition (sub-event) of the schedule filter. Ordered by its sub-event index, compared as
 * a number when both are numbers, then by label.
 */
public class CompetitionModel implements Serializable, Comparable<CompetitionModel> {

    public String label, subEventIndex, eventCode;

    public String getEventCode() {
        return eventCode;
    }

    public String getLabel() {
        return label;
    }

    public String getSubEventIndex() {
        return subEventIndex;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubEventIndex(String subEventIndex) {
        this.subEventIndex = subEventIndex;
    }

    @Override
    public int compareTo(CompetitionModel o) {
        int result = compareText(subEventIndex, o.subEventIndex);
        if (result == 0) {
            result = compareText(label, o.label);
        }
        return result;
    }

    private static int compareText(String first, String second) {
        if (first == null || second == null) {
            // Nulls sort last: null against "2" gives 1, "2" against null gives -1, and two nulls
            // tie.
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        try {
            // Numbers compare by value after trimming, so "10" sorts after "9" and " 3" ties with
            // "3".
            return Integer.compare(Integer.parseInt(first.trim()), Integer.parseInt(second.trim()));
        } catch (NumberFormatException e) {
            // If either side is not an integer, the untrimmed texts compare character by
            // character, and there "10" would sort before "9".
            return first.compareTo(second);
        }
    }
}
