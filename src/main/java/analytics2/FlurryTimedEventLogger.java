/*
 * Reports timed events to Flurry. A start call opens an event whose duration Flurry measures, and
 * the matching end call, keyed by the same event name, closes it. Setup repeats the same agent
 * build, user id and version name as FlurryEventLogger.
 */
package analytics2;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.app.App;
import com.flurry.android.FlurryAgent;

import app.analytics4.EventParams;
import free.solnoto.net.R;

public class FlurryTimedEventLogger implements TimedEventTracker {
    public FlurryTimedEventLogger(@NonNull Context context) {
        new FlurryAgent.Builder()
                .build(context, context.getString(R.string.flurry_key));

        FlurryAgent.setUserId(Settings.Secure.getString(App.p().getContentResolver(),
                Settings.Secure.ANDROID_ID));

        FlurryAgent.setVersionName("11.8.5_RuStore");
    }

    @Override
    public void startTimedEvent(@NonNull String eventName) {
        // The true flag marks the event as timed, so it stays open until endTimedEvent receives
        // the same name.
        FlurryAgent.logEvent(eventName, true);
    }

    @Override
    public void startTimedEvent(@NonNull String eventName, @NonNull EventParams eventParams) {
        FlurryAgent.logEvent(eventName, eventParams.getParams(), true);
    }

    @Override
    public void endTimedEvent(@NonNull String eventName) {
        FlurryAgent.endTimedEvent(eventName);
    }

    @Override
    public void endTimedEvent(@NonNull String eventName, @NonNull EventParams eventParams) {
        // Parameters given here are sent with the closing of the event named eventName.
        FlurryAgent.endTimedEvent(eventName, eventParams.getParams());
    }
}
