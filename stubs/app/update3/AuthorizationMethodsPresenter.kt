// Stands in for the update manager core of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies, under the name app/update3 gives it: it holds the
// update flow launcher.
package app.update3

class AuthorizationMethodsPresenter(val updateLauncher: Lazy<AppUpdateLauncher>)
