package app.util3;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Additional utilities for working with {@link Date} objects.
 */
public class DateUtils {
    public static final String TAG = LogTag.forClass(DateUtils.class);

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private DateUtils() {
    }

    /**
     * Formats the given date as an iso8601 date in UTC.
     */
    public static String formatIso8601(Date date, boolean includeMilis) {
        // The output always ends in "Z" since the zone is fixed to UTC.
        return Iso8601Formatter.formatUtc(date, includeMilis);
    }

    public static Date truncateToSeconds(Date date) {
        if (date != null) {
            // Mutates the given instance in place, e.g. 1234567 ms becomes 1234000; null is
            // returned as null.
            date.setTime(date.getTime() / 1000 * 1000);
        }
        return date;
    }

}
