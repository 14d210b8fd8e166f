package belmevo.app.fundamental.Tools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates and times as text.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** The date the text gives in that pattern and time zone, or null when it can't be read. */
    public static Date parseDate(String text, String pattern, TimeZone zone) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(zone);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A time in milliseconds as the device shows a date and time. */
    public static String format(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }
}
