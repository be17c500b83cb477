package app.di.provider

/** The track was resumed (stats action), at [position]. */
data class ResumeAction(val position: PlaybackPosition) : ActionType
