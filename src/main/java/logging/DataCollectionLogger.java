package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Debug log of the video-quality data collection (session start and stop, requests sent).
 */
public final class DataCollectionLogger {
    private DataCollectionLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logFormat(String tag, String format, Object... args) {
        Log.d(tag, String.format(Locale.US, format, args));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarningFormat(String tag, String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
