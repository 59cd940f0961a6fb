/*
 * Parses and formats date strings for profiles, events, notifications, news and videos using
 * shared SimpleDateFormat fields, some static and some per instance. Several instance methods set
 * a formatter's time zone to UTC, and because the formatter is a field, that zone stays in effect
 * for later calls on the same instance that use it. The event helpers compare the current time,
 * shifted to the event's offset, with a fixed morning hour on the event's date. On bad input the
 * methods print a stack trace and return "", null or false rather than throwing; getRawDateOfBirth
 * is the only one that throws.
 */
package com.pririvik.androidapp.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateUtils;
import org.jetbrains.annotations.Nullable;

public class WTTDateUtils {

    /**
     * Starts in the device's default zone; convertPJDefaultDateToDate, formatPJDateForLatest and
     * getFormattedLastUpdatedDate switch it to UTC, which then also changes how
     * convertPJDatetoSimpleDate and formatEventDates read their input.
     */
    @SuppressLint("SimpleDateFormat")
    public DateFormat utcDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
    public SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM d", Locale.US);
    public static SimpleDateFormat dateOfBirthFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
    public SimpleDateFormat plainDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat playerDobFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
    public SimpleDateFormat eventDateFormat = new SimpleDateFormat("EEEE, MMMM d ");
    /**
     * parseNotificationDate sets this formatter to UTC, after which convertEventDateToDateFormat
     * and parseEventDetailsTableDate also read their input as UTC.
     */
    public DateFormat eventDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * DateFormat.parse(String) reads from the start and ignores any trailing text, so a full
     * timestamp parses to midnight of its date part in the default zone.
     */
    public static DateFormat isoDateParser = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Null or unparseable input gives an empty string; otherwise the date is written as a full
     * month name, day and year in US English.
     */
    public static String getFormattedDOB(String dateString) {
        if (dateString != null) {
            try {
                Date dob;
                if (dateString.contains("T")) {
                    // Both branches parse the same way; a "T" suffix is ignored because parsing
                    // stops after the date part.
                    dob = isoDateParser.parse(dateString);
                } else {
                    dob = isoDateParser.parse(dateString);
                }
                return dateOfBirthFormat.format(dob);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * dateString must be non-null, since contains() is called on it before any try block; parse
     * failures return null.
     */
    public static Date getRawDateOfBirth(String dateString) {
        if (dateString.contains("T")) {
            try {
                return isoDateParser.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                return isoDateParser.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();

            }
        }
        return null;
    }


    public String parseNotificationDate(String datetime) {
        // This zone change stays on the instance formatter after the call returns.
        eventDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {

            Date _date = eventDateTimeFormat.parse(datetime);
            String _time = notificationDateFormat.format(_date);
            return _time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Instance fields are initialised in textual order before the constructor finishes, so this
     * field is ready by the time parseNotificationDate can run.
     */
    public SimpleDateFormat notificationDateFormat = new SimpleDateFormat("MMM d yyyy  •  hh:mm a");

    SimpleDateFormat notificationTimeDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    public SimpleDateFormat lastUpdatedDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.UK);
    public SimpleDateFormat lastUpdatedTimeFormat = new SimpleDateFormat("hh:mm a");

    public static DateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    public static DateFormat apiTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    public static SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("hh:mm");
    public static DateFormat gameDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Builds a Date for 07:00 device-local time on the date part of time; eventDate must be null
     * or at least 6 characters long, or substring throws.
     */
    public static Date getEventOffsetDate(String time, String eventDate) {
        Date dateFormatUtcToLocal = null;
        String[] dateSplit = time.split("T");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dateSplit[0]);
        // The trailing "Z" is ignored by isoDateTimeFormat, whose pattern ends at milliseconds, so
        // the time is read in the default zone.
        stringBuilder.append("T07:00:00.000Z");
        String utcDatetoConvert = stringBuilder.toString();
        String formatedEventDate = "GMT";

        if(eventDate!=null){
            String _offset = eventDate.substring(3, 6);
            formatedEventDate = formatedEventDate + _offset;
        }

        SimpleDateFormat sdfUtcToLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfLocalForSimpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsedDate = null;
        try {

            // If this fails, parsedDate stays null and the format call below throws
            // NullPointerException, which isThisAPastEvent catches.
            parsedDate = isoDateTimeFormat.parse(utcDatetoConvert);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formatting and reparsing in the same default zone keeps the instant and drops the
        // milliseconds, which are already zero here.
        String localDateTime = sdfUtcToLocal.format(parsedDate);
        try {
            dateFormatUtcToLocal = sdfLocalForSimpleDate.parse(localDateTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return dateFormatUtcToLocal;
    }


    /**
     * Today's date as seen in UTC, so near midnight it can differ from the device's local date.
     */
    public static String getCurrentDateForScoreBug() {
        try {
            SimpleDateFormat sdfUtcToLocal = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            sdfUtcToLocal.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date _date = new Date();
            String formatted_date = sdfUtcToLocal.format(_date);
            return formatted_date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Weekday, month and day of the current UTC date, in US English.
     */
    public static String getDateForUIForCalendarComponent() {
        try {
            SimpleDateFormat sdfUtcToLocal = new SimpleDateFormat("EEEE, MMMM d", Locale.US);
            sdfUtcToLocal.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date _date = new Date();
            String formatted_date = sdfUtcToLocal.format(_date);
            return formatted_date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isGameDateEqualsToCurrentDate(String dateToCompare) {
        try {
            Date _dateFromUSFormat = gameDateFormat.parse(dateToCompare);
            // The string is parsed in the default zone and isSameDay compares its calendar fields
            // with now in the same zone; unparseable input gives false.
            return DateUtils.isSameDay(_dateFromUSFormat, new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the current wall-clock time of the event's offset, expressed as a Date in the device
     * zone, so it can be compared with getEventOffsetDate.
     */
    public static Date getCurTimeInEventOffset(String eventDate) {
        String formatedEventDate = "GMT";
        if(eventDate==null){
            // With no offset given the zone id is "GMT+0", which is plain GMT.
            formatedEventDate = formatedEventDate +"+0";
        }else{
            // Characters 3 to 5 become the offset: an input whose chars 3 to 5 are "+05" yields
            // "GMT+05"; an unrecognised id makes TimeZone.getTimeZone fall back to GMT.
            String _offset = eventDate.substring(3, 6);
            formatedEventDate = formatedEventDate + _offset;
        }


        SimpleDateFormat sdfUtcCurrent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfUtcToLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfLocalForSimpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses the event-local wall time in the device's default time zone
        SimpleDateFormat sdfDefaultZoneParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date _date = new Date();
        sdfUtcCurrent.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Format and parse in GMT round-trip to the same instant at whole-second precision.
        String formatted_date = sdfUtcCurrent.format(_date);
        try {
            sdfUtcToLocal.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date localDateTime = sdfUtcToLocal.parse(formatted_date);
            sdfLocalForSimpleDate.setTimeZone(TimeZone.getTimeZone(formatedEventDate));
            // The wall time in the event zone is reparsed in the default zone: at 12:00 GMT with
            // "GMT+05" the text reads 17:00, and the result is 17:00 device-local.
            formatted_date = sdfLocalForSimpleDate.format(localDateTime);
            return sdfDefaultZoneParser.parse(formatted_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the event zone's current wall time is past 07:00 on the event's date; a null
     * eventDate fails in split and gives false.
     */
    public static boolean isThisAPastEvent(@Nullable String eventDate, String eventTimeZone) {
        try {
            Date _currentTime = getCurTimeInEventOffset(eventTimeZone);
            Date eventDateTime = getEventOffsetDate(eventDate, eventTimeZone);
            // Both sides are wall times read in the default zone, so the device's own zone cancels
            // out of the comparison.
            return _currentTime.getTime() > eventDateTime.getTime();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    public static String getTimeFromDate(String date) {
        String _time = "";
        try {
            Date _date = apiTimeFormat.parse(date);
            // The hour is on a 12-hour clock with no AM/PM marker: 14:05 gives "02:05".
            _time = timeOnlyFormat.format(_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _time;
    }



    public SimpleDateFormat eventTableTimeFormat = new SimpleDateFormat("hh:mm a");
    /**
     * 12-hour time with a marker: 14:05 gives "02:05 PM" (marker text depends on the default
     * locale).
     */
    public String parseEventDetailsTableDate(String date) {
        try {
            Date _date = eventDateTimeFormat.parse(date);
            return eventTableTimeFormat.format(_date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static SimpleDateFormat teamMatchDateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static SimpleDateFormat teamMatchDateFormat = new SimpleDateFormat("d MMM", Locale.US);
    /**
     * Reads a plain date and returns the day number followed by the short US month name.
     */
    public String formattedDateForTeamMatches(String date) {
        try {
            Date _date = teamMatchDateParser.parse(date);
            return teamMatchDateFormat.format(_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public Date convertPJDefaultDateToDate(String date) {
        try {
            // The UTC setting stays on the shared formatter and affects later calls on this
            // instance.
            utcDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utcDateTimeFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public Date convertCurrentDatetoSimpleDate(Date date) {
        try {
            String formatted = plainDateFormat.format(date);
            // Format and reparse truncate the date to local midnight of the same calendar day.
            return plainDateFormat.parse(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Reached on null input, where format throws NullPointerException, so null is returned.
        return date;
    }

    public Date convertPJDatetoSimpleDate(String date) {
        Date newDate = null;
        try {
            // The timestamp is read in whatever zone utcDateTimeFormat currently has, then cut to
            // local midnight.
            newDate = utcDateTimeFormat.parse(date);
            String formatted = plainDateFormat.format(newDate);
            return plainDateFormat.parse(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Null when the first parse fails or the input is null.
        return newDate;
    }

    /**
     * Returns null on any failure, including null input.
     */
    public Date convertEventDateToDateFormat(String date) {
        try {
            return eventDateTimeFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The output is weekday, month and day with a trailing space; weekday and month names follow
     * the default locale.
     */
    public String formatEventDates(String date) {
        try {
            Date _date = utcDateTimeFormat.parse(date);
            return eventDateFormat.format(_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Reads a plain date and returns day, full month name and year in US English.
     */
    public String formatPlayerDOB(String date) {
        try {
            Date _date = plainDateFormat.parse(date);
            return playerDobFormat.format(_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static SimpleDateFormat formattedDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.UK);

    /**
     * Same parsing as getFormattedDOB, but the output is day, full month name and year in UK
     * English.
     */
    public static String getFormattedDate(String dateString) {
        if (dateString != null) {
            try {
                Date dob;
                if (dateString.contains("T")) {
                    dob = isoDateParser.parse(dateString);
                } else {
                    dob = isoDateParser.parse(dateString);
                }
                return formattedDateFormat.format(dob);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String formatPJDateForLatest(String date) {
        try {
            utcDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            monthDayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The literal text "null" is treated the same as a missing date, so a JSON null
            // written as a string gives an empty result.
            if (date == null || date.isEmpty() || date.equalsIgnoreCase("null")) {
                return "";
            }
            // Logs every non-empty input at error level before parsing.
            Log.e("latestnewsdate", date);
            Date newDate;
            newDate = utcDateTimeFormat.parse(date);
            return monthDayFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("exception", e.getLocalizedMessage());
        }

        return "";
    }


    public String getFormattedLastUpdatedDate(String date) {
        String _time = "";
        try {
            utcDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date _date = utcDateTimeFormat.parse(date);
            String formTT = lastUpdatedDateFormat.format(_date);
            _time = lastUpdatedTimeFormat.format(_date);
            _time = _time.toUpperCase();
            // Only the date text is returned; the upper-cased time text is computed but not
            // included.
            return formTT;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getTimeFromDateForFavoriteVideos(String date){
        String _time ="";
        try {
            // Parses local date-times without milliseconds; 14:05 becomes "02:05PM" in an English
            // locale, and any failure gives an empty string.
            Date _date = isoLocalDateTimeFormat.parse(date);
            _time = favoriteVideoTimeFormat.format(_date);
            return _time;
        }catch (Exception e){
            e.printStackTrace();
        }
        return _time;
    }

    /**
     * Static fields are initialised in textual order when the class loads, so they are ready
     * before any static method runs even though they are declared after it.
     */
    public static DateFormat isoLocalDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
    public static  SimpleDateFormat favoriteVideoTimeFormat = new SimpleDateFormat("hh:mma");

}
