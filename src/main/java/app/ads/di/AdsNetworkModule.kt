/*
 * Builds the ad networking and storage objects: a Retrofit client for the ad API that runs on the
 * feature's OkHttp client, settings wrappers over SharedPreferences, and the in-house banner and
 * interstitial loaders. Both house loaders are built from the same four inputs, so they share one
 * API client and one cookie store whenever the caller passes the same instances. The AppSettings
 * made by createAdPreferences is also the input that createSourcePreferences wraps into house-ad
 * preferences.
 */
package app.ads.di

import adcore.AdApiClient
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.retrofit.gson.GsonConverterFactory as ApiConverterFactory
import app.logging3.AppLogger
import app.info.ApplicationInfoProvider
import melrano.SharedPrefsAdSettings
import melrano.AdSettingsPreferences as SharedPrefsAppSettings
import melrano.CookiePreferences as SharedPrefsCookieStorage
import melrano.HouseAdPreferences as SourcePreferences
import retrofit2.Retrofit
import settings.AppSettings
import settings.CookieStorage
import settings.IntervalListener
import ads4.InHouseBannerAdLoader as HouseBannerAdLoader
import ads4.InHouseInterstitialAdLoader as HouseInterstitialAdLoader

class AdsNetworkModule {
    /**
     * Each call builds a new Retrofit instance, and the converter factory is added before build so
     * AdApiClient calls are converted through it.
     */
    fun createAdApiService(adsFeatureDependencies: AdsFeatureDependencies): AdApiClient {
        return Retrofit.Builder()
            .addConverterFactory(ApiConverterFactory.createDefault())
            .baseUrl("https://adserver.example")
            .client(adsFeatureDependencies.okHttpClient)
            .build()
            .create(AdApiClient::class.java)
    }

    /**
     * The three settings factories below each wrap whatever SharedPreferences they receive, so
     * which stored values they share depends only on the instance passed in.
     */
    fun createAdSettings(preferences: SharedPreferences): IntervalListener {
        return SharedPrefsAdSettings(preferences)
    }

    fun createAdPreferences(sharedPreferences: SharedPreferences): AppSettings {
        return SharedPrefsAppSettings(sharedPreferences)
    }

    fun createCookieSettings(sharedPreferences: SharedPreferences): CookieStorage {
        return SharedPrefsCookieStorage(sharedPreferences)
    }

    fun provideResources(appContext: Context): Resources {
        return appContext.resources
    }

    fun createHouseBannerSource(
        iApplicationInfoProvider: ApplicationInfoProvider,
        adApiClient: AdApiClient,
        cookieSettings: CookieStorage,
        solnotoLogger: AppLogger
    ): HouseBannerAdLoader {
        // The version code goes in as its decimal string, so a version code of 412 becomes "412";
        // the interstitial loader below receives it the same way.
        return HouseBannerAdLoader(
            iApplicationInfoProvider.versionCode.toString(),
            adApiClient,
            cookieSettings,
            solnotoLogger
        )
    }

    fun createHouseInterstitialSource(
        iApplicationInfoProvider: ApplicationInfoProvider,
        adApiClient: AdApiClient,
        cookieSettings: CookieStorage,
        solnotoLogger: AppLogger
    ): HouseInterstitialAdLoader {
        return HouseInterstitialAdLoader(
            iApplicationInfoProvider.versionCode.toString(),
            adApiClient,
            cookieSettings,
            solnotoLogger
        )
    }

    fun createSourcePreferences(adPreferences: AppSettings): SourcePreferences {
        return SourcePreferences(adPreferences)
    }
}
