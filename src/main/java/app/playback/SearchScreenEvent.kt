package app.playback

/** What the search screen reports to the playback analytics. */
object SearchScreenEvent {

    /** The search screen came to the front: tracks played now are played from the online search. */
    val Resumed: TrackPlace = OnlineSearch
}
