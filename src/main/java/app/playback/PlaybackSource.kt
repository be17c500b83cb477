package app.playback

/** Who started playback: the user, the player going on by itself, or a Bluetooth device. */
sealed interface PlaybackSource
