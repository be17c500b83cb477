/*
 * Logger whose every method returns without doing anything, so it can be passed wherever a Logger
 * is required to silence output. Lazy suppliers are never invoked and throwables are dropped, so
 * no message text is ever built. Errors and warnings leave no record while this logger is in use.
 */
package app.logging;

import androidx.annotation.NonNull;

import common.MessageSupplier;

public class NoOpLogger implements Logger {

    @Override
    public void errorLazy(@NonNull MessageSupplier<String> messageSupplier) {

    }

    @Override
    public void debugTaggedLazy(@NonNull Object tag, @NonNull MessageSupplier<String> messageSupplier) {

    }

    @Override
    public void warnThrowable(@NonNull Throwable throwable) {

    }

    @Override
    public void errorTaggedLazy(@NonNull Object tag, @NonNull MessageSupplier<String> messageSupplier) {

    }

    @Override
    public void debugTaggedMessage(@NonNull Object tag, @NonNull String message) {

    }

    @Override
    public void debugMessage(@NonNull String message) {

    }

    @Override
    public void errorMessage(@NonNull String message) {

    }

    @Override
    public void warnMessage(@NonNull String message) {

    }

    @Override
    public void debugLazy(@NonNull MessageSupplier<String> messageSupplier) {

    }

    @Override
    public void warnTagged(@NonNull Object tag, @NonNull String message) {

    }
}
