/*
 * Builds an Intent for a class that opens in a new task, excluded from recents.
 */
package ads3

import android.content.Context
import android.content.Intent

fun Context.createTaskIntent(clazz: Class<*>) : Intent {
    return Intent(this, clazz).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }
}
