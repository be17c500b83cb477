package app.logging2;

/**
 * Writes the messages that {@link DispatchTask} carries through the package's logger, as debug
 * messages: its listeners get them, Logcat never does.
 */
public final class Dispatcher {

    private static final String TAG = "Dispatcher";

    public static final Logger2 LOGGER = new Logger2(TAG);

    private Dispatcher() {
    }

    public static void dispatch(String message) {
        LOGGER.debug2(TAG, message);
    }
}
