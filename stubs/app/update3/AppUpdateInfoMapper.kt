// Stands in for the update info reader of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies (no update info ever arrives here).
package app.update3

class AppUpdateInfoMapper
