package app.playback

/** Playback started by a Bluetooth device connecting. */
object BluetoothAutoSource : PlaybackSource
