package injection

import app.ads.api.AdsFeatureApi
import app.ads.di.AdsFeatureDependencies

/**
 * Holds the ads feature's injector, which its screens ask for their presenters; the app sets it
 * when it builds the ads feature.
 */
internal object AppComponentHolder {

    @Volatile
    private var component: (() -> AdsFeatureInjector)? = null

    fun setComponent(component: AdsFeatureInjector) {
        this.component = { component }
    }

    /** The app hands on its graph's ads component, which is built on first use rather than at the app's start. */
    fun setComponent(component: () -> AdsFeatureInjector) {
        this.component = component
    }

    fun component(): AdsFeatureInjector =
        checkNotNull(component) { "The ads feature is not set up" }()

    fun getAppComponent(): AdsFeatureInjector = component()

    /** AppModule hands the ads feature's dependencies here; the feature set by [setComponent] is built without them. */
    fun setAdsDependencies(dependencies: AdsFeatureDependencies) {
    }

    /** The ads feature's API: the feature the app set, which injects its screens too. */
    val adsFeatureApi: AdsFeatureApi
        get() = component() as AdsFeatureApi
}
