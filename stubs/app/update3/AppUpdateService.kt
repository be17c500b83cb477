// Stands in for the RuStore app's update service interface (AIDL) of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies. The RuStore app isn't
// installed here, so no binder to it exists and asInterface fails.
package app.update3

import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException

interface AppUpdateService {
    fun getUpdateInfo(applicationId: String, params: Bundle, callback: AppUpdateInfoCallback)

    fun startUpdate(applicationId: String, callback: NewsViewHolder.Callback)

    fun performUpdate(applicationId: String, callback: NewsViewHolder.Callback)

    fun registerCallback(applicationId: String, callback: AppUpdateCallback)

    object Stub {
        fun asInterface(binder: IBinder): AppUpdateService = throw RemoteException("RuStore is not installed")
    }
}
