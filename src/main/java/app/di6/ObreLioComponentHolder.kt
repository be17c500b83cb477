/*
 * Keeps one lazily built component. Double-checked locking on a volatile field builds it once even
 * when first calls race. Later dependencies are ignored, and reading before initialize throws.
 */
package app.di6

import musicset.api.MusicSetsComponentApi

object ObreLioComponentHolder {
    @Volatile
    private var component: ObreLioComponent? = null

    fun initialize(dependencies: ObreLioDependencies) {
        if (component == null) {
            synchronized(ObreLioComponentHolder::class.java) {
                if (component == null) {
                    component = ObreLioComponent.create(dependencies)
                }
            }
        }
    }

    fun getComponent(): MusicSetsComponentApi =
        requireNotNull(component)
}
