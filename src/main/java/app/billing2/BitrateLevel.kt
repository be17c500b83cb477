package app.billing2

/**
 * The stream quality a track plays in, as the quality measurement reports it; 0 when the track names
 * none.
 */
class BitrateLevel(val bitrateLevel: Int) {
    companion object {
        fun createDefault() = BitrateLevel(0)
    }
}
