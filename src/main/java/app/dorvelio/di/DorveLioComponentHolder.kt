/*
 * Lazily creates one component per process and hands it out as a pagination provider.
 */
package app.dorvelio.di

import dorvelio.DorveLioPaginationProvider

object DorveLioComponentHolder {
    @Volatile
    private var component: DorveLioComponentBase? = null

    /**
     * Throws IllegalArgumentException if init has not run yet.
     */
    fun getComponent(): DorveLioPaginationProvider {
        return requireNotNull(component)
    }

    fun init(dependencies: DorveLioDependencies) {
        if (component != null) return
        synchronized(DorveLioComponentHolder::class) {
            if (component == null) {
                component = DorveLioComponentBase.create(dependencies)
            }
        }
    }
}
