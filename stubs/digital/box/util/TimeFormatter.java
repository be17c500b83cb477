// Stand-in for the audio ad screen library's time text (digital.box.util): seconds as m:ss.
package digital.box.util;

import java.util.Locale;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatCountdown(int seconds) {
        return Integer.toString(seconds);
    }
}
