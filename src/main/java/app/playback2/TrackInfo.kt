package app.playback2

/**
 * mediaId holds the numeric track id as text and is parsed with toLong by consumers.
 */
data class TrackInfo(
    val mediaId: String,
)
