package app.di.provider

import app.playback.TrackPlace
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext
import net.solnoto.core.model.Track

/** The track a stats event is about, who started the action, where it was played from and its index there. */
class TrackDownloadInfo(
    val track: Track,
    val actionTypeContext: ActionTypeContext,
    val trackPlace: TrackPlace,
    val trackIndex: Long
) {
    /**
     * For an event restored after a restart, when only the ids are kept: the track and its artist by
     * id, from the local files when [isCached], with no queue index.
     */
    constructor(trackId: Long, artistId: Long, isCached: Boolean, actionTypeContext: ActionTypeContext, trackPlace: TrackPlace) :
        this(Track(if (isCached) 3 else 1, trackId).apply { artist.id = artistId }, actionTypeContext, trackPlace, -1L)
}
