// Stands in for the RuStore in-app update SDK's AppUpdateOptions (ru.rustore.sdk:appupdate, not
// served): the type of update flow to start or complete.
package ru.rustore.sdk.appupdate.model

class AppUpdateOptions private constructor(val appUpdateType: Int) {

    class Builder {
        private var appUpdateType = 0

        fun appUpdateType(appUpdateType: Int): Builder = apply { this.appUpdateType = appUpdateType }

        fun build(): AppUpdateOptions = AppUpdateOptions(appUpdateType)
    }
}
