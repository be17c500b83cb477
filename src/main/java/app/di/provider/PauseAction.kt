package app.di.provider

/** The track was paused (stats action), at [position]. */
data class PauseAction(val position: PlaybackPosition) : ActionType
