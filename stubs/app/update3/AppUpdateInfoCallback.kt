// Stands in for the update info callback (AIDL) of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies.
package app.update3

interface AppUpdateInfoCallback
