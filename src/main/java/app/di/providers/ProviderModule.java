/*
 * Builds a TimedEventTracker from the stored Context; each call to provideProvider creates a new
 * tracker instance.
 */
package app.di.providers;

import android.content.Context;

import analytics2.FlurryTimedEventLogger;
import analytics2.TimedEventTracker;

public class ProviderModule {

    private final Context context;

    public ProviderModule(Context context) {
        this.context = context;
    }

    TimedEventTracker provideProvider() {
        return new FlurryTimedEventLogger(context);
    }

}
