package com.welrabex.orderexpress.common;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateHelper {

    public static final String DATABASE_DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
    /**
     * 86,400,000 ms; these are fixed lengths and ignore daylight-saving days.
     */
    public static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
    public static final long WEEK_IN_MILLIS = 7 * DAY_IN_MILLIS;
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used from more than
     * one thread at once; it also parses in the device's default time zone.
     */
    public static final SimpleDateFormat DATABASE_DATE_FORMAT = new SimpleDateFormat(DATABASE_DATE_FORMAT_STRING);


    /**
     * Check if dates are within a week of each other
     * @param firstDateInMillis
     * @param secondDateInMillis
     * @return true if dates are within a week of each other
     */
    public static boolean twoDatesAreWithinAWeekOfEachOtherMillis(long firstDateInMillis, long secondDateInMillis) {
        return twoDatesAreWithinGivenTimeFrameOfEachOther(firstDateInMillis, secondDateInMillis, WEEK_IN_MILLIS);

    }

    /**
     * Check if two dates are within a given time frame of each other
     * @param firstDateInMillis
     * @param secondDateInMillis
     * @param timeDiffInMillis
     * @return true if the dates are at most timeDiffInMillis apart
     */
    public static boolean twoDatesAreWithinGivenTimeFrameOfEachOther(long firstDateInMillis, long secondDateInMillis,
                                                                     long timeDiffInMillis) {

        // The limit is inclusive: dates exactly 7 × 86,400,000 ms apart still count as within a
        // week.
        return Math.abs(firstDateInMillis - secondDateInMillis) <= timeDiffInMillis;
    }

    /**
     * Parse date from database
     * @param dateString
     * @return parsed date, can be null.
     */
    public static Date parseDateFromDatabase(String dateString) {
        Date date = null;
        if (!TextUtils.isEmpty(dateString)) {
            try {
                // Returns null on empty input or a parse failure, so callers must handle null.
                date = DATABASE_DATE_FORMAT.parse(dateString);
            } catch (ParseException ex) {
                Log.e("DateHelper", "parseDateFromDatabase date: " + dateString + " threw ParseException " + ex.getMessage());
            }
        }
        return date;
    }

    /**
     * True when the given time is before 07:00 at fixed UTC-5 on that same calendar day; null
     * gives false.
     */
    public static boolean beforeSevenAMEasternOnSameDay(Calendar maybeBefore){
        return maybeBefore != null && beforeSevenAMEasternOnDayOf(maybeBefore, maybeBefore);
    }

    public static boolean beforeSevenAMEasternOnDayOf(Calendar comparedDate, Calendar maybeBefore){
        if(comparedDate == null || maybeBefore == null) {
            return false;
        }

        // Uses a fixed GMT-05:00 offset, so during daylight saving this is 8 AM Eastern local
        // time.
        Calendar sevenAM = Calendar.getInstance(TimeZone.getTimeZone("GMT-05:00"));
        // The year, month and day come from comparedDate's own time zone but are applied in UTC-5;
        // seconds are cleared, milliseconds are kept from now.
        sevenAM.set(comparedDate.get(Calendar.YEAR),
                comparedDate.get(Calendar.MONTH),
                comparedDate.get(Calendar.DAY_OF_MONTH),
                7,0,0);

        boolean maybeBeforeIsBefore = maybeBefore.before(sevenAM);

        return maybeBeforeIsBefore;
    }
}
