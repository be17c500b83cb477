package timeutil;

import androidx.annotation.Nullable;

import java.util.Locale;

/** Reads and writes a duration written as "m:ss" or "h:mm:ss". */
public final class DurationParser {

    private DurationParser() {
    }

    /** The duration in seconds, or 0 when the text is no such duration; e.g. "3:35" gives 215. */
    public static long parse(@Nullable String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        long seconds = 0;
        for (String part : text.trim().split(":")) {
            try {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return seconds;
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 125 gives "02:05". */
    public static String format(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long rest = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
