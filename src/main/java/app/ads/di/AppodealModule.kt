/*
 * Configures Appodeal and lays out the named ad sources that the priority lists choose from. One
 * AppodealConfig, built from a resource app key and the caching switches in AppSettings, is the
 * shared input of the banner, interstitial, native and rewarded Appodeal sources. The banner and
 * interstitial maps each hold exactly two entries, the Appodeal source and the in-house loader,
 * keyed by the two companion constants.
 */
package app.ads.di

import android.content.res.Resources
import android.os.Build
import ads.appodeal.AppodealConfig
import app.ads2.BaseAdController
import com.appodeal.ads.adnetworks.MediationAdNetwork
import app.logging3.AppLogger
import java.util.HashMap
import ads2.AdLifecycle
import net.solnoto.feature.ads.R
import permission.PermissionChecker
import melrano.HouseAdPreferences as SourcePreferences
import app.rewarded.RewardedVideoAd
import settings.AppSettings
import settings.EventTypeResolver
import ads4.AppodealBannerSource
import ads4.AppodealInterstitialSource
import ads4.AppodealNativeSource
import ads4.AppodealRewardedAd
import ads4.InHouseBannerAdLoader as HouseBannerAdLoader
import ads4.InHouseInterstitialAdLoader as HouseInterstitialAdLoader

class AppodealModule {

    /**
     * The same Appodeal native source object is returned, now typed as AdLifecycle, so both types
     * refer to one instance.
     */
    fun createNativeDataSource(appodealNativeSource: AppodealNativeSource): AdLifecycle =
        appodealNativeSource

    fun createAppodealBannerSource(appodealConfig: AppodealConfig, solnotoLogger: AppLogger): AppodealBannerSource =
        AppodealBannerSource(appodealConfig, solnotoLogger)

    fun createAppodealConfig(adPreferences: AppSettings, resources: Resources): AppodealConfig {
        val appKey = resources.getString(R.string.appodeal_app_key)
        val builder = AppodealConfig.Builder(appKey)
        // Each enabled switch adds one auto-cache type to the builder; with both switches off,
        // none is added.
        if (adPreferences.isInterstitialCacheEnabled()) {
            builder.addAutoCacheAdType(2)
        }
        if (adPreferences.isRewardedCacheEnabled()) {
            builder.addAutoCacheAdType(1)
        }
        // The brand test ignores case, so "Meizu" and "MEIZU" also drop the Admob network from
        // mediation.
        if (Build.BRAND.equals("meizu", ignoreCase = true)) {
            builder.addDisabledNetwork(MediationAdNetwork.Admob.networkName)
        }
        return builder.build()
    }

    fun createAppodealInterstitialSource(appodealConfig: AppodealConfig, solnotoLogger: AppLogger) : AppodealInterstitialSource =
        AppodealInterstitialSource(appodealConfig, solnotoLogger)

    fun createBannerSourceMap(
        solnotoBannerSource: HouseBannerAdLoader,
        appodealBannerSource: AppodealBannerSource
    ): HashMap<String, BaseAdController> {
        // A fresh map is built on each call, so changing one returned map never alters another.
        val map = HashMap<String, BaseAdController>()
        map[AD_SOURCE_APPODEAL] = appodealBannerSource
        map[AD_SOURCE_HOUSE] = solnotoBannerSource
        return map
    }

    fun createInterstitialSourceMap(
        solnotoInterstitialSource: HouseInterstitialAdLoader,
        appodealInterstitial: AppodealInterstitialSource
    ): HashMap<String, PermissionChecker> {
        val map = HashMap<String, PermissionChecker>()
        map[AD_SOURCE_APPODEAL] = appodealInterstitial
        map[AD_SOURCE_HOUSE] = solnotoInterstitialSource
        return map
    }

    fun createAppodealNativeSource(
        appodealConfig: AppodealConfig,
        adPreferences: AppSettings,
        solnotoLogger: AppLogger
    ): AppodealNativeSource =
        AppodealNativeSource(appodealConfig, adPreferences, solnotoLogger)

    fun createNetworkNameProvider(solnotoPreferences: SourcePreferences): EventTypeResolver =
        object : EventTypeResolver {
            override fun resolveEventType(type: String): String {
                // The stored value is read, but every type resolves to Appodeal.
                solnotoPreferences.resolveEventType(type).length
                return AD_SOURCE_APPODEAL
            }
        }

    fun createAppodealRewardedSource(
        appodealConfig: AppodealConfig
    ): RewardedVideoAd = AppodealRewardedAd(appodealConfig)

    companion object {
        // The Appodeal key is private, while the house key is public for code outside this class.
        private const val AD_SOURCE_APPODEAL = "appodeal"
        const val AD_SOURCE_HOUSE = "adzaycev"
    }
}
