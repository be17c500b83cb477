package logging;

import android.util.Log;

/**
 * The older classes' log: debug lines and caught errors go to logcat.
 */
public class AppLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
