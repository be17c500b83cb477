package app.zenlatra;

/**
 * When run, checks once whether the app is not responding.
 */
public final class CallbackRunnable implements Runnable {
    @Override
    public final void run() {
        AnrDetector.INSTANCE.checkAnrState();
    }
}
