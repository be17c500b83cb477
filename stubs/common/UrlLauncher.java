// Stand-in for the audio ad SDK's link opener (common.UrlLauncher; the SDK's core is not in the tree): it
// opens nothing, since no ad is ever shown to click.
package common;

import android.content.Context;

public class UrlLauncher {
    public static void openUrl(Context context, String url) {
    }
}
