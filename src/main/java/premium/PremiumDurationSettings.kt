/*
 * Read and write contract for the single premium duration value.
 */
package premium

interface PremiumDurationSettings {
    fun setDuration(duration: Long)
    fun getDuration(): Long
}
