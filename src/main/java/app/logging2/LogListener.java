package app.logging2;

import androidx.annotation.NonNull;

/** Receives every message a {@link Logger2} writes. */
public interface LogListener {
    void onLog(@NonNull Logger2.LogLevel logLevel, @NonNull String tag, @NonNull String message);
}
