package connection

/**
 * The connection quality monitoring switch: written by remote config
 * ("enableConnectionQualityMonitoring"), read by the screens that offer it.
 */
interface ClockSource {
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}
