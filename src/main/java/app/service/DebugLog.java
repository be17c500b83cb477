package app.service;

import android.content.Context;

/**
 * Logging hooks; all of them do nothing.
 */
public class DebugLog {

    /**
     * Left empty, so calling these hooks has no effect.
     */
    public static final void init(Context context) {
    }

    public static void logDebug(String tag, String title, String message) {
    }

    public static void logError(Throwable th) {
    }
}
