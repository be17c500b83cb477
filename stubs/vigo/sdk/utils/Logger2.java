// Stand-in for the video-quality SDK's logger (vigo.sdk.utils, not in the tree): writes to the
// Android log under the caller's tag.
package vigo.sdk.utils;

import android.util.Log;

import java.util.Locale;

public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void infof(String tag, String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public static void logFormat(String tag, String format, Object... args) {
        Log.v(tag, String.format(Locale.US, format, args));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message, Throwable e) {
        Log.w(tag, String.valueOf(message), e);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }
}
