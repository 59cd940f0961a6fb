/*
 * Produces and parses timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS, which carries no zone
 * suffix, and formats the device's UTC offset as ±HH:MM. The current-time helpers build a fresh
 * UTC formatter on each call. parseEventStartTimeToDate reuses one shared formatter that uses the
 * default time zone.
 */
package com.alvoto.analytics

import android.util.Log
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils{
    private val isoDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")

    /**
     * Get Current UTC Time
     */
    fun getCurrentUTCTime() : String?{
        val date: Date = Date()
        val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val formatedDate = formatter.format(date)
        Log.d("FORMATTED_DATE", formatedDate)
        return formatedDate
    }

    fun getCurrentUTCTimeAfterAddingSessionTime(interval: String) : String?{
        // interval is milliseconds as text, cut to whole seconds: "90500" gives 90, and
        // non-numeric text throws NumberFormatException.
        val cooldownTime = interval.toLong() / 1000

        val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        var simpleCalendar = Calendar.getInstance()
        simpleCalendar.add(Calendar.SECOND, cooldownTime.toInt())
        var formatedDate = formatter.format(simpleCalendar.time)
        Log.d("FORMATTED_DATE_END", formatedDate)
        return formatedDate
    }

    fun getCurrentUTCTimeInDateFormat() : Date?{
        // Formats the current UTC time and parses it back, giving a Date for now at millisecond
        // precision, or null on a parse failure.
        var currentUTCTime = getCurrentUTCTime() ?: throw NullPointerException()
        val utcFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        utcFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            utcFormatter.parse(currentUTCTime)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseEventStartTimeToDate(dateString: String): Date? {
        return try {
            // Reads the string in the default time zone rather than UTC; returns null if it does
            // not match the pattern.
            isoDateFormat.parse(dateString)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    fun timeZone(): String? {
        val cal = Calendar.getInstance(
            TimeZone.getTimeZone("GMT"),
            Locale.getDefault()
        )
        val date: Date = cal.time
        // The formatter uses the device's default zone, not the GMT calendar's, so "+0530" becomes
        // "+05:30" and "-0800" becomes "-08:00".
        val date_format = SimpleDateFormat("Z")
        val gmt_Diff: String = date_format.format(date)
        val tz = gmt_Diff.substring(0, 3) + ":" + gmt_Diff.substring(3, 5)
        return tz
    }

}
