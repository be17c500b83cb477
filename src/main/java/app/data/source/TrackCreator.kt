package app.data.source

import net.solnoto.core.model.Track

/** Builds a new local-file track (source 3) under the given version, for TrackCache.getOrCreateTrack. */
class TrackCreator(private val version: Long) : () -> Track {

    override fun invoke(): Track = Track(3, version)
}
