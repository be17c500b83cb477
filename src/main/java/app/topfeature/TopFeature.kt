package app.topfeature

import app.toptracks.TopTracksRepository

/** The top feature (the popular tracks' pages) as the app's graph hands it on. */
interface TopFeature {
    val topTracksRepository: TopTracksRepository
}
