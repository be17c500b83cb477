/*
 * Builds the Fenvelia audio ad provider. AdSettings is derived from AppSettings, its adLimit and
 * mediaType are set on a request builder, and the provider receives that builder together with the
 * application context.
 */
package app.ads.di

import app.ads3.AdSettings
import android.content.Context
import com.pelrorio.fenvelia.FenveliaRequest
import ads.provider.FenveliaAdsProvider
import settings.AppSettings

class AudioAdModule {

    fun createAudioAdRequest(audioAdConfig: AdSettings): FenveliaRequest.Builder =
        FenveliaRequest.Builder().apply {
            B(audioAdConfig.adLimit)
            D(audioAdConfig.mediaType)
        }

    fun createAudioAdConfig(adPreferences: AppSettings) =
        AdSettings(adPreferences)

    fun createAudioAdSource(applicationContext: Context, builder: FenveliaRequest.Builder) =
        FenveliaAdsProvider(applicationContext, builder)
}
