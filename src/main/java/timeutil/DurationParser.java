package timeutil;

import androidx.annotation.Nullable;

/** Reads a duration written as "m:ss" or "h:mm:ss". */
public final class DurationParser {

    private DurationParser() {
    }

    /** The duration in milliseconds, or 0 when the text is no such duration. */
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
        return seconds * 1000;
    }
}
