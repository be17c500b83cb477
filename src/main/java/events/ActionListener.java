package events;

/** A listener for the actions an event carries; each event type names its own callbacks. */
public interface ActionListener {
}
