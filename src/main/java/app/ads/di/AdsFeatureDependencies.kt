package app.ads.di

import android.content.Context
import android.content.SharedPreferences
import app.domain.AppTimeRepository
import app.billing.PurchaseManager
import app.info.ApplicationInfoProvider
import app.interactors.SdkVersionProvider
import app.logging3.AppLogger
import app.playback.MusicServiceConnection
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import taskmonitor.SessionManager
import time.TimeRepository

/** What the ads feature takes from the app. */
interface AdsFeatureDependencies {
    val okHttpClient: OkHttpClient
    val sharedPreferences: SharedPreferences
    val applicationInfoProvider: ApplicationInfoProvider
    val musicServiceConnection: MusicServiceConnection
    val billingRepository: PurchaseManager
    val taskMonitor: SessionManager
    val context: Context
    val scope: CoroutineScope
    val subscriptionState: SdkVersionProvider
    val timeKeeper: TimeRepository
    val appTimeRepository: AppTimeRepository
    val logger: AppLogger
}
