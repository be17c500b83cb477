// Stand-in for the share library's helpers (r00we.sharelib) used by its ShareActivity: which apps
// are offered, what a chosen app is called in reports, and the intent handed to it.
package r00we.sharelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ShareUtils {

    /** Told the name of each app the user picks to share with. */
    public interface OnTargetSelectedListener {
        void onTargetSelected(String targetName);
    }

    public static OnTargetSelectedListener listener;

    private ShareUtils() {
    }

    /** The apps that can be started for the share, each activity once. */
    public static List<ResolveInfo> filterTargets(List<ResolveInfo> candidates) {
        List<ResolveInfo> targets = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : candidates) {
            if (info.activityInfo == null || !info.activityInfo.exported) {
                continue;
            }
            if (seen.add(info.activityInfo.packageName + "/" + info.activityInfo.name)) {
                targets.add(info);
            }
        }
        return targets;
    }

    public static String getTargetName(ResolveInfo info) {
        return info.activityInfo.packageName;
    }

    /** A copy of the share intent for the chosen app. */
    public static Intent buildTargetIntent(ResolveInfo info, Intent shareIntent, Context context) {
        Intent intent = new Intent(shareIntent);
        intent.setPackage(info.activityInfo.packageName);
        return intent;
    }
}
