package inappupdate.di

import component.DaggerAppComponent
import inappupdate.InAppUpdateFeatureApi

/** Holds the in-app update feature's component for the process; init must run before getComponent. */
object InAppUpdateComponentHolder {
    @Volatile
    private var component: InAppUpdateFeatureApi? = null

    fun init(dependencies: InAppUpdateFeatureDependencies) {
        if (component == null) {
            synchronized(InAppUpdateComponentHolder::class.java) {
                if (component == null) {
                    component = DaggerAppComponent.newBuilder().withDependencies(dependencies).build()
                }
            }
        }
    }

    fun getComponent(): InAppUpdateFeatureApi = requireNotNull(component)
}
