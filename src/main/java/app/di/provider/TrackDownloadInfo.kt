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
)
