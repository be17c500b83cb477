package logging;

import android.util.Log;

/**
 * Debug log of the video-quality data collection (session start and stop, requests sent).
 */
public final class DataCollectionLogger {
    private DataCollectionLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
