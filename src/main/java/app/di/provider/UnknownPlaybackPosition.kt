package app.di.provider

/** No position was recorded (the player gave none, or -1). */
object UnknownPlaybackPosition : PlaybackPosition
