/*
 * Adapts Thread.UncaughtExceptionHandler to a PositiveClickListener, forwarding each uncaught
 * exception together with the thread it came from.
 */
package com.moloco.sdk.internal.error.crash;

public final class UncaughtCrashHandler implements Thread.UncaughtExceptionHandler {
    public final PositiveClickListener listener;

    public UncaughtCrashHandler(PositiveClickListener positiveClickListener) {
        this.listener = positiveClickListener;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // The stored listener is passed explicitly to the static Callbacks helper, together with
        // the thread and throwable.
        PositiveClickListener.Callbacks.onUncaughtException(this.listener, thread, throwable);
    }
}
