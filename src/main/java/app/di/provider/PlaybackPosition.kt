package app.di.provider

/** Where in the track a playback action happened, as a stats event reports it. */
sealed interface PlaybackPosition
