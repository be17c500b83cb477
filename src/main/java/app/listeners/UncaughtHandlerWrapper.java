package app.listeners;

import com.chartboost.sdk.impl.j7_2;

/**
 * Keeps the handler that was installed before it so the crash can still reach it after j7_2.a.
 */
public final class UncaughtHandlerWrapper implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;

    public UncaughtHandlerWrapper(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        j7_2.a(previousHandler, thread, throwable);
    }
}
