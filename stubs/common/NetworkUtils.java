// Stand-in for the audio ad SDK's network check (common.NetworkUtils; the SDK's core is not in the tree).
package common;

import android.content.Context;

public class NetworkUtils {
    public static boolean isWifiConnected(Context context) {
        return false;
    }
}
