/*
 * Writes every event, with or without parameters, only to the debug log, tagged with the runtime
 * class's simple name. Nothing is sent to a remote service.
 */
package analytics2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.analytics4.EventParams;
import app.logging3.Logger2;

public class LogcatEventLogger implements EventLogger {
    public LogcatEventLogger(@NonNull Context context) {
    }

    @Override
    public void logEvent(@NonNull String eventName) {
        Logger2.debug(getClass().getSimpleName(), eventName);
    }

    @Override
    public void logEventWithParameters(@NonNull String eventName, @NonNull EventParams eventParams) {
        // Parameters appear as the map's string form after a space.
        Logger2.debug(getClass().getSimpleName(), eventName + " " + eventParams.getParams());
    }
}
