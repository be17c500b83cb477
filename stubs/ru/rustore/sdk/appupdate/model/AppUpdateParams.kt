// Stands in for the update request parameters of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies, sent to the RuStore app as a Bundle.
package ru.rustore.sdk.appupdate.model

import android.os.Bundle

class AppUpdateParams(val packageName: String)

fun AppUpdateParams.toBundle(): Bundle = Bundle().apply { putString("packageName", packageName) }
