package app.zenlatra;

/**
 * When run, starts AnrDetector and does nothing else.
 */
public final class CallbackRunnable implements Runnable {
    @Override
    public final void run() {
        AnrDetector.start();
    }
}
