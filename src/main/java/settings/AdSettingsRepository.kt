package settings

/**
 * What decides whether an audio ad may run: whether audio ads are on, when the last one ended and
 * the pause they keep between them.
 */
interface AdSettingsRepository {

    fun isAudioAdEnabled(): Boolean

    /** Milliseconds; 0 when no ad has run. */
    fun lastAdShownTime(): Long

    fun adIntervalSeconds(): Int
}
