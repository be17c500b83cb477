package events;

/**
 * Where analytics event batches go; listeners hear the result of each send.
 */
public interface EventSink {
    void addListener(EventListener eventListener);
}
