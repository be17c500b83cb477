package free.zaycev.net;

import com.app.AppLogger;

/**
 * Logs the exceptions the older classes catch and carry on from.
 */
public class ErrorReporter {

    public static void report(Object source, Throwable e) {
        AppLogger.logError(source, e);
    }
}
