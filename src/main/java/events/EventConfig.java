package events;

import java.util.List;

/**
 * Turns the stored analytics events into the payload of one batch to send.
 */
public interface EventConfig {
    String buildPayload(List<String> events);
}
