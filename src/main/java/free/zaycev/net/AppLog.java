package free.zaycev.net;

import android.content.Context;
import android.util.Log;

/**
 * The older program's log: screen lifecycle lines and caught errors go to logcat, tagged with the
 * class or context that wrote them.
 */
public class AppLog {

    private static final String TAG = "Solnoto";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(Context context, Exception e) {
        Log.e(context.getClass().getName(), String.valueOf(e.getMessage()), e);
    }

    public static void logException(Context context, Exception e) {
        logError(context, e);
    }
}
