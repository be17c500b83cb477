/*
 * Picks a store service component from a list of resolved services by matching package names, with
 * fixed release and debug package defaults.
 */
package app.coroutines

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.pm.ResolveInfo

fun List<ResolveInfo>.findDefaultStoreComponent(): ComponentName? {
    return findStoreComponent(
        releasePackage = "ru.vk.store",
        debugPackage = "ru.vk.store.qa"
    )
}

// The debug build of the store takes precedence over the release build.
@SuppressLint()
fun List<ResolveInfo>.findStoreComponent(releasePackage: String, debugPackage: String,): ComponentName? {
    // associateBy keeps the last entry when several share a package name.
    return associateBy { it.serviceInfo.packageName }
        .let { packagesMap ->
            val debugComponent = packagesMap[debugPackage]
            // The result is null when neither package is present.
            debugComponent ?: packagesMap[releasePackage]
        }
        ?.let { ComponentName(it.serviceInfo.packageName, it.serviceInfo.name) }
}
