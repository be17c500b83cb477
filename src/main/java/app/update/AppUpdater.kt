/*
 * Passes the context, package name and a yz.a_2 descriptor to wz.a_2.a.b. The descriptor is built
 * from an SDK name, a version and a config derived from internalConfig. The call then returns a
 * new zz.p_2 created for the context.
 */
package app.update

import android.content.Context
import b00.a_2

internal object AppUpdater {

    fun createUpdateManager(context: Context, internalConfig: Map<String, Any>? = null): a_2 {
        val packageName = context.packageName
        wz.a_2.a.b(
            context,
            packageName,
            yz.a_2(
                "ru.rustore.sdk:appupdate",
                "3.0.0",
                d00.a_2.b.a(internalConfig).a().b()
            )
        )
        return zz.p_2(context, null)
    }

}
