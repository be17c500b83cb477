package app.di.provider

/** The track was skipped to (stats action), at [position]. */
data class SkipAction(val position: PlaybackPosition) : ActionType
