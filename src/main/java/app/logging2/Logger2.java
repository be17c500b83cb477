package app.logging2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Simple logger that will print to Android Logcat and will also notify logging listeners. Each logger is bound to a tag. */
public class Logger2 {
    /** Log levels. {@link LogLevel#none} means no logging. The shared level is {@link LogLevel#error} by default. */
    public enum LogLevel {
        /** Debug messages. They are only passed to listeners, never written to Android Logcat. */
        debug(1),
        /** Info messages. */
        info(2),
        /** Warning messages. */
        warning(3),
        /** Error messages. */
        error(4),
        /** No messages. */
        none(5);

        private final int value;

        private LogLevel(int value) {
            this.value = value;
        }

        /**
         * @return integer value of the log level. Higher values have greater priority.
         */
        public int getValue() {
            return value;
        }
    }

    @NonNull
    private final String tag;
    @NonNull
    private final List<LogListener> listeners;
    // a null value disables writing to Logcat, like LogLevel.none
    @Nullable
    private static LogLevel level = LogLevel.error;

    private static @NonNull String prefix(@NonNull String tag, @NonNull String message) {
        return String.format("[%s] %s", tag, message);
    }

    private static @NonNull String format(@NonNull String tag, @NonNull String message, @Nullable Object... args) {
        String output = prefix(tag, message);
        // The prefix and tag become part of the format string, so with no arguments the message is
        // printed as given and a literal % needs no escaping.
        if (args != null && args.length != 0) {
            // A pattern that does not match its arguments, or a % in the tag, throws here; the
            // unformatted prefixed text is then logged instead of failing the caller.
            try {
                output = String.format(output, args);
            } catch (Throwable t) {
                // ignore
            }
        }
        return output;
    }

    /**
     * Create a new logger with a tag. All messages from this logger will be labeled with the logger tag.
     *
     * @param tag logger tag. Must not be {@code null}
     */
    public Logger2(@NonNull String tag) {
        this.tag = tag;
        // Copy-on-write lets listeners change while notifyListeners is iterating, without locking
        // and without a ConcurrentModificationException.
        listeners = new CopyOnWriteArrayList<>();
    }

    private void writeToLogcat(@NonNull LogLevel logLevel, @NonNull String message) {
        // Debug output goes only to listeners; this switch writes just error and warning to
        // Logcat.
        switch (logLevel) {
            case debug:
                break;
            case error:
                Log.e(tag, message);
                break;
            case warning:
                Log.w(tag, message);
                return;
            default:
                return;
        }
    }

    private void log(@NonNull LogLevel logLevel, @NonNull String tag, @Nullable String message, @Nullable Object... args) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Both checks come before formatting, so a message nobody receives costs no string
        // formatting.
        boolean toLogcat = shouldLogToLogcat(logLevel);
        boolean hasListeners = hasListeners();

        if (!toLogcat && !hasListeners) {
            return;
        }

        String output = format(tag, message, args);

        if (toLogcat) {
            writeToLogcat(logLevel, output);
        }

        if (hasListeners) {
            notifyListeners(logLevel, output);
        }
    }

    public void addListener(@NonNull LogListener listener) {
        listeners.add(listener);
    }

    private boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /**
     * True whenever a listener exists, even if the level blocks the message from Logcat.
     */
    private boolean isEnabledFor(@NonNull LogLevel logLevel) {
        return shouldLogToLogcat(logLevel) || hasListeners();
    }

    private void notifyListeners(@NonNull LogLevel logLevel, @NonNull String message) {
        for (LogListener listener : listeners) {
            listener.onLog(logLevel, tag, message);
        }
    }

    private boolean shouldLogToLogcat(@NonNull LogLevel logLevel) {
        // Read the shared level once so a concurrent setLevel cannot change it between the null
        // check and the comparison.
        LogLevel current = level;
        // With the level at warning (3), error (4) passes and info (2) does not; a null level
        // passes nothing.
        return current != null && current.getValue() <= logLevel.getValue();
    }

    /**
     * @return true if the logging level allows the level or if there are listeners to notify
     */
    public boolean isDebugEnabled() {
        return isEnabledFor(LogLevel.debug);
    }

    public boolean isErrorEnabled() {
        return isEnabledFor(LogLevel.error);
    }

    /**
     * Formats and logs a message.
     *
     * @param tag     log tag
     * @param message message format to use
     * @param args    arguments
     */
    public void debug2(@NonNull String tag, @Nullable String message, @Nullable Object... args) {
        log(LogLevel.debug, tag, message, args);
    }

    public void error2(@NonNull String tag, @Nullable String message, @Nullable Object... args) {
        log(LogLevel.error, tag, message, args);
    }

    public void info2(@NonNull String tag, @Nullable String message, @Nullable Object... args) {
        log(LogLevel.info, tag, message, args);
    }

    public void logThrowable(@NonNull String tag, @NonNull Throwable exception) {
        // No arguments are passed, so a % in the exception text is never treated as a format
        // directive.
        log(LogLevel.error, tag, exception.toString());
    }

    /**
     * @return logging level
     */
    public @Nullable LogLevel getLevel() {
        return level;
    }

    /**
     * Set the shared logging level. Messages below this level are not written to Android Logcat.
     */
    public void setLevel(@Nullable LogLevel newLevel) {
        String.format("Changing logging level. From: %s, To: %s", level, newLevel);
        level = newLevel;
    }

    public void warning2(@NonNull String tag, @Nullable String message, @Nullable Object... args) {
        log(LogLevel.warning, tag, message, args);
    }
}
