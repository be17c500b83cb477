// Stands in for the RuStore in-app update SDK's update manager (renamed zz.p_2; ru.rustore.sdk:appupdate,
// not served). The RuStore app isn't installed here, so each request fails as the SDK's does then.
package zz

import android.content.Context
import b00.a_2
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.core.tasks.Task

class p_2(context: Context, internalConfig: Map<String, Any>?) : a_2 {

    override fun getAppUpdateInfo(): Task<AppUpdateInfo> = notInstalled()

    override fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateOptions: AppUpdateOptions): Task<Int> =
        notInstalled()

    override fun completeUpdate(appUpdateOptions: AppUpdateOptions): Task<Unit> = notInstalled()

    private fun <T> notInstalled(): Task<T> =
        Task<T>().apply { setException(IllegalStateException("RuStore is not installed")) }
}
