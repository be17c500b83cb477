/*
 * Logging contract with error, warn and debug variants. They take a plain message, a tag plus a
 * message, a lazily evaluated supplier, or a throwable. The lazy forms let an implementation skip
 * building text it will not write.
 */
package app.logging;

import androidx.annotation.NonNull;

import common.MessageSupplier;

public interface Logger {
    void errorLazy(@NonNull MessageSupplier<String> messageSupplier);
    void debugTaggedLazy(@NonNull Object tag, @NonNull MessageSupplier<String> messageSupplier);
    void warnThrowable(@NonNull Throwable throwable);
    void errorTaggedLazy(@NonNull Object tag, @NonNull MessageSupplier<String> messageSupplier);
    void debugTaggedMessage(@NonNull Object tag, @NonNull String message);
    void debugMessage(@NonNull String message);
    void errorMessage(@NonNull String message);
    void warnMessage(@NonNull String message);
    void debugLazy(@NonNull MessageSupplier<String> messageSupplier);
    void warnTagged(@NonNull Object tag, @NonNull String message);
}
