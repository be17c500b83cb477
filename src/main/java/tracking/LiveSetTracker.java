package tracking;

import com.app.App;

import params.DownloadParams;

/**
 * Sends the live set screens' named events to the app's event logger.
 */
public class LiveSetTracker {

    public void logEvent(String event, DownloadParams params) {
        App.getInstance().getEventLogger().logEventWithParameters(event, params);
    }
}
