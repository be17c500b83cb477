package injection

/**
 * Holds the ads feature's injector, which the audio ad screen asks for its presenter; the app sets
 * it when it builds the ads feature.
 */
object AppComponentHolder {

    @Volatile
    private var component: FenveliaDialogInjector? = null

    fun setComponent(component: FenveliaDialogInjector) {
        this.component = component
    }

    fun component(): FenveliaDialogInjector =
        checkNotNull(component) { "The ads feature is not set up" }
}
