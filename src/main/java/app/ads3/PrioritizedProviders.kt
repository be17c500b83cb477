/*
 * Builds an ordered list of providers from a priority string resolved for one type, dropping names
 * that are disallowed or not in the map.
 */
package app.ads3

import android.os.Build
import app.logging3.AppLogger as ZaycevLogger
import settings.EventTypeResolver

class PrioritizedProviders<T>(

    private val providersMap: HashMap<String, T>,

    private val priorityPreferences: EventTypeResolver,

    private val type: String,

    private val logger: ZaycevLogger

) {

    // AdMob is skipped on Meizu devices.
    private fun isProviderAllowed(provider: String): Boolean {
        return !(provider == "admob" && Build.BRAND.startsWith("meizu", true))
    }

    // Providers in the comma-separated order stored for this type; unknown names are skipped.
    fun iterator(): Iterator<T> {

        // The list is filled inside the try, so a failure while resolving or splitting returns an
        // empty or partly filled iterator instead of throwing.
        val result = ArrayList<T>()

        try {
            val priority = priorityPreferences.resolveEventType(type)
            // Example: "admob,other" on a Meizu device yields only the entry for "other", if it is
            // mapped. Names are not trimmed, so " other" would not match.
            priority.split(",")
                .filter { isProviderAllowed(it) }
                .mapNotNull { providersMap[it] }
                .forEach { result.add(it) }
        }catch (exception: Exception) {
            logger.logThrowable(this, exception)
        }

        return result.iterator()
    }

}
