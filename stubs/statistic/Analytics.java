// Stand-in for the audio ad SDK's own analytics (the screen-on tracker that the tree's copy names
// analytics.Analytics, the name of the app's own analytics class; the SDK's statistics core is not in the tree).
// It tracks nothing.
package statistic;

import android.content.Context;

public class Analytics {
    public Analytics(Context context) {
    }

    public boolean isScreenOnEnabled() {
        return false;
    }

    public void release(Context context) {
    }
}
