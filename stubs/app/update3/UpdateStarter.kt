// Stands in for the binder of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies. The RuStore app isn't installed here, so binding to its update
// service always fails with an error.
package app.update3

import android.content.Context
import android.content.ServiceConnection
import errors.AppError
import ru.rustore.sdk.appupdate.model.AppUpdateParams

class UpdateStarter(val context: Context) {
    val appUpdateInfoMapper = AppUpdateInfoMapper()

    fun buildParams(context: Context): AppUpdateParams = AppUpdateParams(context.packageName)

    fun bindAidl(context: Context, onError: (AppError) -> Unit, connection: ServiceConnection) {
        onError(AppError("RuStore is not installed"))
    }
}
