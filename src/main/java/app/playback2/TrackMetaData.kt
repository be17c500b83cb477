package app.playback2

/**
 * Metadata of the currently playing track.
 *
 * @property title Title of the track.
 * @property subtitle Subtitle of the track.
 * @property duration Duration of the track.
 */
data class TrackMetaData(
    val title: String,
    val subtitle: String,
    val duration: Long,
)
