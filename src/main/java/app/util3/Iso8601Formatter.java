/*
 * Builds ISO 8601 timestamps of the form yyyy-MM-ddTHH:mm:ss, an optional .SSS, then Z or a signed
 * hours:minutes offset, reading each field from a Gregorian calendar in the given zone. Every
 * field goes through appendPadded for zero padding, and formatUtc fixes the zone to UTC.
 */
package app.util3;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

class Iso8601Formatter {
    @Deprecated
    private static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
    private static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");
    private static final TimeZone DEFAULT_ZONE = UTC_ZONE;

    public static String format(Date date, boolean includeMillis, TimeZone timeZone) {
        Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
        calendar.setTime(date);

        // Capacity estimate: 19 characters for date and time, 4 for the milliseconds, then 1 for Z
        // or 6 for an offset; the raw offset ignores daylight time, so this only sizes the
        // builder.
        int length = 19 + (includeMillis ? 1 + 3 : 0);
        length += timeZone.getRawOffset() == 0 ? 1 : 1 + 2 + 1 + 2;

        StringBuilder builder = new StringBuilder(length);
        appendPadded(builder, calendar.get(Calendar.YEAR), 4).append('-');
        // Calendar months start at 0, hence the + 1.
        appendPadded(builder, calendar.get(Calendar.MONTH) + 1, 2).append('-');
        appendPadded(builder, calendar.get(Calendar.DAY_OF_MONTH), 2).append('T');
        appendPadded(builder, calendar.get(Calendar.HOUR_OF_DAY), 2).append(':');
        appendPadded(builder, calendar.get(Calendar.MINUTE), 2).append(':');
        appendPadded(builder, calendar.get(Calendar.SECOND), 2);

        if (includeMillis) {
            appendPadded(builder.append('.'), calendar.get(Calendar.MILLISECOND), 3);
        }

        // The offset at this instant includes daylight time; Java's % keeps the sign, hence the
        // abs calls: -210 minutes gives hours 3, minutes 30 and "-03:30".
        int offset = timeZone.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            int offsetMinutes = offset / (60 * 1000);
            int offsetHours = Math.abs(offsetMinutes / 60);
            offsetMinutes = Math.abs(offsetMinutes % 60);

            builder.append(offset >= 0 ? '+' : '-');
            appendPadded(builder, offsetHours, 2).append(':');
            appendPadded(builder, offsetMinutes, 2);
        } else {
            builder.append('Z');
        }

        return builder.toString();
    }

    /**
     * Left-pads with zeros up to numDigits; longer numbers are appended whole, never truncated.
     */
    private static StringBuilder appendPadded(StringBuilder builder, int number, int numDigits) {
        String string = Integer.toString(number);
        for (int i = numDigits - string.length(); i > 0; i--) {
            builder.append('0');
        }
        return builder.append(string);
    }

    public static String formatUtc(Date date, boolean includeMillis) {
        return format(date, includeMillis, UTC_ZONE);
    }
}
