/*
 * Writes log calls to Android's Log. Every public method funnels into log with a priority and some
 * mix of tag, eager message, lazy supplier and throwable. log asks isLoggable, builds one string
 * with buildMessage, and passes it to printChunked, which writes each piece through println. The
 * protected hooks let subclasses filter priorities or redirect output.
 */
package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;

import common.MessageSupplier;

public class AndroidLogger implements Logger {

    @NonNull
    private final String tag;

    public AndroidLogger(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    private static String stackTraceToString(@NonNull Throwable throwable) {
        // Renders the full trace, causes included, as text; 256 is only the buffer's starting
        // capacity.
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    @Override
    public void errorLazy(@NonNull MessageSupplier<String> messageSupplier) {
        log(Log.ERROR, null, null, messageSupplier, null);
    }

    @Override
    public void debugTaggedLazy(@NonNull Object tag, @NonNull MessageSupplier<String> messageSupplier) {
        log(Log.DEBUG, tag, null, messageSupplier, null);
    }

    @Override
    public void warnThrowable(@NonNull Throwable throwable) {
        log(Log.WARN, null, null, null, throwable);
    }

    @Override
    public void errorTaggedLazy(@NonNull Object tag, @NonNull MessageSupplier<String> messageSupplier) {
        log(Log.ERROR, tag, null, messageSupplier, null);
    }

    @Override
    public void debugTaggedMessage(@NonNull Object tag, @NonNull String message) {
        log(Log.DEBUG, tag, message, null, null);
    }

    @Override
    public void debugMessage(@NonNull String message) {
        log(Log.DEBUG, null, message, null, null);
    }

    /**
     * An eager message wins over the supplier, which is then never invoked. For example, tag
     * "Net", message "down" and an exception give "[Net] down", a newline, then the trace. With
     * nothing set the result is empty.
     */
    @NonNull
    protected String buildMessage(@Nullable Object tag, @Nullable String message, @Nullable MessageSupplier<String> messageSupplier,
                                  @Nullable Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        if (tag != null) {
            builder.append("[").append(tag).append("] ");
        }

        if (message != null) {
            builder.append(message);
        } else if (messageSupplier != null) {
            builder.append(messageSupplier.get());
        }

        if (throwable != null) {
            // The newline is added only when text precedes the trace, so a bare throwable starts
            // with the trace itself.
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(stackTraceToString(throwable));
        }

        return builder.toString();
    }

    @Override
    public void errorMessage(@NonNull String message) {
        log(Log.ERROR, null, message, null, null);
    }

    @Override
    public void warnMessage(@NonNull String message) {
        log(Log.WARN, null, message, null, null);
    }

    @Override
    public void debugLazy(@NonNull MessageSupplier<String> messageSupplier) {
        log(Log.DEBUG, null, null, messageSupplier, null);
    }

    @Override
    public void warnTagged(@NonNull Object tag, @NonNull String message) {
        log(Log.WARN, tag, message, null, null);
    }

    /**
     * Returns true here, so nothing is filtered. Suppliers run only after this passes, so an
     * override that returns false also skips building the text.
     */
    protected boolean isLoggable(int priority) {
        return true;
    }

    // Splits long messages into pieces of at most 1000 characters.
    protected void printChunked(int priority, @NonNull String text) {
        // Exactly 1000 characters still goes out as a single line.
        if (text.length() > 1000) {
            // Ceiling division: 2500 characters give (2500 + 999) / 1000 = 3 chunks, covering
            // 0-1000, 1000-2000 and 2000-2500. start advances in the loop header and i in the
            // body, once each per pass.
            int chunkCount = (text.length() + 999) / 1000;
            int start = 0;

            for (int i = 0; i < chunkCount; start += 1000) {
                String tag = this.tag;
                int end = Math.min(text.length(), start + 1000);
                println(priority, tag, text.substring(start, end));
                ++i;
            }
        } else {
            println(priority, this.tag, text);
        }
    }

    protected void log(int priority, @Nullable Object tag, @Nullable String message, @Nullable MessageSupplier<String> messageSupplier,
                       @Nullable Throwable throwable) {
        if (isLoggable(priority)) {
            String builtMessage = buildMessage(tag, message, messageSupplier, throwable);
            printChunked(priority, builtMessage);
        }

    }

    /**
     * The one point where text reaches Log; overriding it redirects all output.
     */
    protected void println(int priority, @NonNull String tag, @NonNull String message) {
        Log.println(priority, tag, message);
    }
}
