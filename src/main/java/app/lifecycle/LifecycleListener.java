package app.lifecycle;

/**
 * Implementations may pass these events on to a Callback2.
 */
public interface LifecycleListener {
    void onStarted();

    void onStopped();

    /**
     * Receives the events forwarded by a listener.
     */
    interface Callback2 {
        void onStarted();

        void onStopped();
    }
}
