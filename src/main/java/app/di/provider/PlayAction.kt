package app.di.provider

/** The track was started (stats action), at [position]. */
data class PlayAction(val position: PlaybackPosition) : ActionType
