package app.di.provider

/** Playback of the track stopped at [position] after [duration] of listening. */
data class ProgressAction(val position: PlaybackPosition, val duration: DurationInfo) : ActionType
