// Stands in for the RuStore in-app update SDK's AppUpdateInfo (ru.rustore.sdk:appupdate, not served):
// what the store says about an update of the app. The stand-in store never hands one out.
package ru.rustore.sdk.appupdate.model

class AppUpdateInfo(
    val updateAvailability: Int,
    val installStatus: Int,
    val updatedAt: String,
    private val allowedUpdateTypes: Set<Int>,
) {
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = appUpdateType in allowedUpdateTypes
}
