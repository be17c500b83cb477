/*
 * Implements the AnalyticsConfig setters by writing each value straight into
 * UserActivityPreferences, where UserActivitySettingsImpl later reads it back.
 */
package app.activity.prefs

import analytics.AnalyticsConfig

class ActivityStorageImpl(private val preferences: UserActivityPreferences) :
    AnalyticsConfig {

    override fun setIntervalMillis(millis: Long) {
        preferences.setSendingFrequency(millis)
    }

    override fun setBatchSize(size: Int) {
        preferences.setBatchMaxSize(size)
    }

    override fun setMaxQueueSize(size: Int) {
        preferences.setBatchMinSize(size)
    }
}
