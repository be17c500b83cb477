package app.download.model

import app.di.provider.DownloadAnalyticData
import net.solnoto.core.model.Track

/**
 * One download job: the track to fetch and the analytics context reported when it completes.
 */
data class DownloadData(
    val track: Track,
    val analyticData: DownloadAnalyticData
)
