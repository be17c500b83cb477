package vast.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.Logger;

/**
 * Static logging helpers; every call goes through one shared Logger tagged "VastLog".
 */
public class VastLog {

    @NonNull
    private static final Logger LOGGER = new Logger("VastLog");

    /**
     * The message is passed with the objects; null message and objects are accepted.
     */
    public static void logDebug(@NonNull String tag, @Nullable String message, @Nullable Object... objects) {
        LOGGER.d(tag, message, objects);
    }

    public static void logError(@NonNull String tag, @NonNull Throwable throwable) {
        LOGGER.e(tag, throwable);
    }

    public static void logInfo(@NonNull String tag, @Nullable String message, @Nullable Object... objects) {
        LOGGER.i(tag, message, objects);
    }

    /**
     * Changes the level for all VastLog output, since the logger is shared.
     */
    public static void setLogLevel(@Nullable Logger.LogLevel logLevel) {
        LOGGER.setLogLevel(logLevel);
    }
}
