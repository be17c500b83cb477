package free.zaycev.net;

import android.util.Log;

/**
 * Debug lines of the older program's receivers, to logcat under the caller's tag.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
