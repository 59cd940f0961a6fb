/*
 * Checks three of WTTDateUtils' date formatters on fixed inputs, including the empty text given
 * for a null birth date and for the literal string "null".
 */
package com.pririvik.androidapp.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WTTDateUtilsTest {

    @Test
    fun formatsDatesOfBirthAndFeedDates() {
        assertEquals("March 7, 1990", WTTDateUtils.getFormattedDOB("1990-03-07T00:00:00"))
        assertEquals("", WTTDateUtils.getFormattedDOB(null))
        assertEquals("07 March 1990", WTTDateUtils.getFormattedDate("1990-03-07"))
        // Year and time of day are dropped here, so 2023-06-10T18:45 becomes "Jun 10".
        assertEquals("Jun 10", WTTDateUtils().formatPJDateForLatest("2023-06-10T18:45:00.000"))
        assertEquals("", WTTDateUtils().formatPJDateForLatest("null"))
    }
}
