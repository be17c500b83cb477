/*
 * Delegates each getter to UserActivityPreferences, so values that were never set come back as
 * that class's defaults: 150, 2 and 1000 ms.
 */
package app.activity.prefs

class UserActivitySettingsImpl(private val preferences: UserActivityPreferences) :
    UserActivitySettings {

    override fun getBatchMaxSize(): Int = preferences.getBatchMaxSize()

    override fun getBatchMinSize(): Int = preferences.getBatchMinSize()

    override fun getSendingFrequency(): Long = preferences.getSendingFrequency()

}
