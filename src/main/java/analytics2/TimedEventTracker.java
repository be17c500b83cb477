/*
 * Contract for events measured over time: callers pair a start with an end that uses the same
 * name, and either side can carry extra EventParams.
 */
package analytics2;

import androidx.annotation.NonNull;

import app.analytics4.EventParams;

public interface TimedEventTracker {
    void startTimedEvent(@NonNull String eventName);
    void startTimedEvent(@NonNull String eventName, @NonNull EventParams eventParams);
    void endTimedEvent(@NonNull String eventName);
    void endTimedEvent(@NonNull String eventName, @NonNull EventParams eventParams);
}
