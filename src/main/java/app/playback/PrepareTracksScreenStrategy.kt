package app.playback

/** The new-tracks screen as a place: the online fresh list. */
typealias PrepareTracksScreenStrategy = OnlineFresh
