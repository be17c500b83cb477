/*
 * Contract for reading audio ad settings: enabled flag, show interval and timeout.
 */
package ads.audio2

interface AdSettingsRepository {

    fun isEnabled(): Boolean

    fun getShowTimeInterval(): Int

    fun getTimeoutMillis(): Long
}
