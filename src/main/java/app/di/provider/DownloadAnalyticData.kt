package app.di.provider

import app.playback.TrackPlace
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext

/** Who started a download and where the track was played from, reported when the download completes. */
class DownloadAnalyticData(val context: ActionTypeContext, val place: TrackPlace)
