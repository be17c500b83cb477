// Stands in for the update flow launcher of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies. The RuStore app isn't installed here, so launching
// fails.
package app.update3

import errors.AppError
import ru.rustore.sdk.appupdate.model.AppUpdateInfo

class AppUpdateLauncher {
    suspend fun launchUpdate(info: AppUpdateInfo): Int = throw AppError("RuStore is not installed")
}
