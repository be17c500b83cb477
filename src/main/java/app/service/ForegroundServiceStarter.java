/*
 * Starts an Android service with a plain startService call and, only when that throws
 * IllegalStateException, logs the target component and the current process name and retries
 * through ContextCompat.startForegroundService.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.logging3.Logger2;
import app.logging3.ProcessInfo;

/**
 * Starts a service, falling back to a foreground start when a plain start is refused.
 */
public class ForegroundServiceStarter {

    @NonNull
    private static String describeComponent(@NonNull Intent intent) {
        final ComponentName component = intent.getComponent();
        // An implicit intent carries no component, so the log shows a placeholder instead of a
        // class name.
        return (component == null) ? "null component" : component.getClassName();
    }

    public static void startForegroundSafely(@NonNull Context context,
                                             @NonNull Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException exception) {
            Logger2.debug("ForegroundServicesManager",
                    "start service with component : " + describeComponent(intent)
                            + "\nfrom process : " + ProcessInfo.currentProcessName(context));
            // A service started this way must call startForeground soon after on platforms that
            // require it; exceptions other than IllegalStateException from startService propagate
            // to the caller.
            ContextCompat.startForegroundService(context, intent);
        }
    }
}
