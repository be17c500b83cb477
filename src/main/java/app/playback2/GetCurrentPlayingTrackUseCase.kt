/*
 * Turns the current TrackInfo stream into a stream of Track objects by looking each emission's
 * mediaId up in TrackCache.
 */
package app.playback2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.solnoto.core.model.Track
import track.cache.TrackCache

class GetCurrentPlayingTrackUseCase(
    private val getCurrentPlayingTrackInfoUseCase: GetCurrentPlayingTrackInfoUseCase
) {

    operator fun invoke(): Flow<Track?> {
        val trackInfoFlow = getCurrentPlayingTrackInfoUseCase()
        return MappedTrackFlow(trackInfoFlow)
    }

    private class MappedTrackFlow(
        private val flow: Flow<TrackInfo?>
    ) : Flow<Track?> {
        override suspend fun collect(collector: FlowCollector<Track?>) {
            // The lookup runs once per upstream emission; a null TrackInfo emits null, and the
            // mediaId must parse as a Long or toLong throws.
            flow.collect { trackInfo ->
                val track = trackInfo?.let { info ->
                    TrackCache.getInstance().findById(info.mediaId.toLong())
                }
                collector.emit(track)
            }
        }
    }
}
