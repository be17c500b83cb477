package events;

/**
 * Hears how a sent batch of analytics events ended: 1 when the server took it, 0 when not.
 */
public interface EventListener {
    void onResult(int result);
}
