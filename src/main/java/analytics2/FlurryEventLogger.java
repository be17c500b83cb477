/*
 * Sends events to Flurry analytics and echoes each one to the debug log under the tag
 * FlurryEventLogger.
 */
package analytics2;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.app.App;
import com.flurry.android.FlurryAgent;

import app.analytics4.EventParams;
import app.logging3.Logger2;
import free.solnoto.net.R;

public class FlurryEventLogger implements EventLogger {
    /**
     * Construction builds the agent with the context and a key from string resources. It sets the
     * user id to the device's ANDROID_ID and gives a fixed version name, so this is all done
     * before any logEvent call on the instance.
     */
    public FlurryEventLogger(@NonNull Context context) {
        new FlurryAgent.Builder()
                .build(context, context.getString(R.string.flurry_key));

        FlurryAgent.setUserId(Settings.Secure.getString(App.p().getContentResolver(),
                Settings.Secure.ANDROID_ID));

        FlurryAgent.setVersionName("11.8.5_RuStore");
    }

    @Override
    public void logEvent(@NonNull String eventName) {
        FlurryAgent.logEvent(eventName);

        Logger2.debug("FlurryEventLogger", eventName);
    }

    @Override
    public void logEventWithParameters(@NonNull String eventName,
                                       @NonNull EventParams eventParams) {
        // Parameters go as the map from EventParams.getParams(). The debug line appends that map's
        // string form after a space.
        FlurryAgent.logEvent(eventName, eventParams.getParams());

        Logger2.debug("FlurryEventLogger", eventName + " " + eventParams.getParams());
    }
}
