// Stands in for the RuStore in-app update SDK's update manager interface (RuStoreAppUpdateManager,
// renamed b00.a_2; ru.rustore.sdk:appupdate, not served), with the members the tree calls.
package b00

import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.core.tasks.Task

interface a_2 {
    fun getAppUpdateInfo(): Task<AppUpdateInfo>

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateOptions: AppUpdateOptions): Task<Int>

    fun completeUpdate(appUpdateOptions: AppUpdateOptions): Task<Unit>
}
