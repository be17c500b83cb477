// Stands in for the service helper of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies: unbinds a connection, ignoring one that isn't bound.
package util

import android.content.Context
import android.content.ServiceConnection

fun Context.unbindServiceSafely(connection: ServiceConnection?) {
    if (connection == null) return
    try {
        unbindService(connection)
    } catch (e: IllegalArgumentException) {
        // Not bound (any more).
    }
}
