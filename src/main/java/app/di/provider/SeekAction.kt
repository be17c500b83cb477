package app.di.provider

/** The playback position was moved (stats action), to [position]. */
data class SeekAction(val position: PlaybackPosition) : ActionType
