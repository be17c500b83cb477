/*
 * Static logging front end that routes debug, info and error calls through a single shared Logger2
 * named VastLog, whose level is set through setLogLevel.
 */
package vast.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging2.Logger2;

public class VastLog {

    /**
     * One instance is shared by every static method, so setLogLevel applies to all of them.
     */
    @NonNull
    private static final Logger2 LOGGER = new Logger2("VastLog");

    public static void logDebug(@NonNull String tag, @Nullable String message, @Nullable Object... objects) {
        LOGGER.debug2(tag, message, objects);
    }

    public static void logError(@NonNull String tag, @NonNull Throwable throwable) {
        LOGGER.logThrowable(tag, throwable);
    }

    public static void logInfo(@NonNull String tag, @Nullable String message, @Nullable Object... objects) {
        LOGGER.info2(tag, message, objects);
    }

    public static void setLogLevel(@Nullable Logger2.LogLevel logLevel) {
        LOGGER.setLevel(logLevel);
    }
}
