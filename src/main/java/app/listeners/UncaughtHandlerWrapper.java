package app.listeners;


/**
 * Keeps the handler that was installed before it so the crash still reaches it.
 */
public final class UncaughtHandlerWrapper implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;

    public UncaughtHandlerWrapper(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        previousHandler.uncaughtException(thread, throwable);
    }
}
