package badge

import android.content.Context
import android.content.Intent

/**
 * Sets the unread count on the app's launcher icon through the badge broadcast that launchers
 * supporting counts listen for; other launchers ignore it.
 */
object BadgeHelper {

    @JvmStatic
    fun applyCount(context: Context, count: Int) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", launcher.packageName)
            .putExtra("badge_count_class_name", launcher.className)
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun removeBadge(context: Context) {
        applyCount(context, 0)
    }
}
