/*
 * Fans each analytics event out to a fixed set of EventLogger instances, so one logger reference
 * can feed several analytics back ends at once. Calls reach the wrapped loggers in the order they
 * were passed to the constructor.
 */
package analytics2;

import androidx.annotation.NonNull;

import app.analytics4.EventParams;

/**
 * Составное логгирование позволяет использовать в приложении сразу
 * несколько различных подсистем аналитики.
 *
 */
public class CompositeEventLogger implements EventLogger {
    private final EventLogger[] loggers;

    public CompositeEventLogger(@NonNull EventLogger... loggers) {
        this.loggers = loggers;
    }

    @Override
    public void logEvent(@NonNull String eventName) {
        // The loop forwards in array order. An exception from one logger stops delivery to the
        // rest, and an empty array makes the call a no-op.
        for (EventLogger logger : loggers) {
            logger.logEvent(eventName);
        }
    }

    @Override
    public void logEventWithParameters(@NonNull String eventName, @NonNull EventParams eventParams) {
        for (EventLogger logger : loggers) {
            logger.logEventWithParameters(eventName, eventParams);
        }
    }
}
