package app.playback

/** Fixed places. */
object EdgeAnchor {
    /** No place: what a queue holds before any place is set. */
    @JvmField
    val FOR_UNDEFINED: TrackPlace = UnknownPlace("")
}
