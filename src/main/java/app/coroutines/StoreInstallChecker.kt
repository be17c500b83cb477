/*
 * Reports whether either the debug or the release store package is installed.
 */
package app.coroutines

import android.content.Context

object StoreInstallChecker {

    fun isStoreInstalled(context: Context): Boolean {
        return context.isPackageInstalled("ru.vk.store.qa") || context.isPackageInstalled("ru.vk.store")
    }
}
