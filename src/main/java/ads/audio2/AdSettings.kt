package ads.audio2

import settings.AppSettings

internal class AdSettings(private val adPreferences: AppSettings) : AdSettingsRepository {
    private var setting = InMemoryAudioAdSetting()

    // The first resolved value is kept in memory and reused on later calls
    override fun isEnabled(): Boolean {
        val isEnabledValue = setting.isEnabled ?: adPreferences.isEnabled()
        setting.isEnabled = isEnabledValue
        return isEnabledValue
    }

    /**
     * The preference value is not written back, so each call rereads it while the in-memory value
     * is null.
     */
    override fun getShowTimeInterval(): Int {
        return setting.showTimeInterval ?: adPreferences.getAudioAdShowTimeInterval()
    }

    /**
     * Always read from preferences, because there is no in-memory override for the timeout.
     */
    override fun getTimeoutMillis() = adPreferences.getAudioAdTimeoutMillis()

    // In-memory values that take precedence over the stored preferences
    data class InMemoryAudioAdSetting(
        var isEnabled: Boolean? = null,
        var showTimeInterval: Int? = null
    )
}
