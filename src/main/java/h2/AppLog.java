package h2;

import android.util.Log;

/**
 * Logging of the live set's message service.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
