package app.di.provider

/** The player gave a negative position other than the unset -1. */
object InvalidPlaybackPosition : PlaybackPosition
