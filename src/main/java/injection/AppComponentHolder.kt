package injection

/**
 * Holds the ads feature's injector, which its screens ask for their presenters; the app sets it
 * when it builds the ads feature.
 */
internal object AppComponentHolder {

    @Volatile
    private var component: AdsFeatureInjector? = null

    fun setComponent(component: AdsFeatureInjector) {
        this.component = component
    }

    fun component(): AdsFeatureInjector =
        checkNotNull(component) { "The ads feature is not set up" }

    fun getAppComponent(): AdsFeatureInjector = component()
}
