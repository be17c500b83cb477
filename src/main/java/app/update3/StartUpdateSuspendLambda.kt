/*
 * Passes info to launchUpdate on the launcher read from updateLauncher.value and returns its
 * result.
 */
package app.update3

import ru.rustore.sdk.appupdate.model.AppUpdateInfo

suspend fun AuthorizationMethodsPresenter.startUpdateSuspend(info: AppUpdateInfo) =
    updateLauncher.value.launchUpdate(info)
