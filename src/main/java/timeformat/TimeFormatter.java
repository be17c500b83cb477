package timeformat;

import java.util.Locale;

/**
 * Shows a time in seconds as h:mm:ss (m:ss under an hour) and reads such a text back into seconds.
 */
public class TimeFormatter {

    public String format(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds % 60);
    }

    /** Each ':' shifts the parts read so far by 60; text that is no number gives 0. */
    public int parse(String text) {
        int seconds = 0;
        try {
            for (String part : text.trim().split(":")) {
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
