// Stand-in for the audio ad SDK's host settings (host.ActivityHolder; the SDK's core is not in the tree): no
// intent handler and no activity are set.
package host;

import android.app.Activity;
import android.content.Intent;

public class ActivityHolder {
    public boolean hasIntentHandler() {
        return false;
    }

    public void handleIntent(Intent intent) {
    }

    public Activity getActivity() {
        return null;
    }
}
