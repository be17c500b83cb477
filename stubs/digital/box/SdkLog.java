// Stand-in for the audio ad screen library's log (digital.box): writes to the Android log.
package digital.box;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
