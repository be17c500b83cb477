package app.ads.api

import ads.AdsController
import ads.EventBus
import playback.IoDispatcher
import settings.AppSettings
import settings.IntervalListener

/** What the ads feature gives the app: its settings, its ad controller and its audio ad player. */
interface AdsFeatureApi : EventBus {
    val clickDownloadPreferences: IntervalListener
    val adPreferences: AppSettings
    val adsFeatureSettings: AdsFeatureSettings
    val adsController: AdsController
    val musicServiceConnection: IoDispatcher
}
